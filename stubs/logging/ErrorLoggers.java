// Stand-in for the error logger that the first commit calls logging.ErrorLoggers (R8's lambda over Timber):
// THROWABLE_LOGGER logs an error that a stream ends with, through the app's Timber tree.
package logging;

import app.logging.Logs;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorLoggers {
    public static final Consumer<Throwable> THROWABLE_LOGGER = throwable -> Logs.logger.e(throwable);

    private ErrorLoggers() {
    }
}
