// Stand-in for io.reactivex.rxjava3.internal.functions.Functions under the first commit's renamed name
// handlers.ErrorHandlers: the library's own constants, under the names the first commit gives them.
package handlers;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;

public final class ErrorHandlers {
    public static final Action EMPTY_ACTION = Functions.EMPTY_ACTION;
    public static final Consumer<Object> EMPTY_CONSUMER = Functions.emptyConsumer();
    public static final Consumer<Throwable> ON_ERROR = Functions.ON_ERROR_MISSING;
    public static final Consumer<Throwable> defaultErrorConsumer = Functions.ERROR_CONSUMER;
    public static final Action emptyAction = Functions.EMPTY_ACTION;
    public static final Consumer<Object> emptyConsumer = Functions.emptyConsumer();
    public static final Action onComplete = Functions.EMPTY_ACTION;
    public static final Consumer<Throwable> onError = Functions.ON_ERROR_MISSING;
    public static final Consumer<Throwable> onErrorMissing = Functions.ON_ERROR_MISSING;
    public static final Consumer<Object> onNext = Functions.emptyConsumer();
    public static final Consumer<Object> onSubscribe = Functions.emptyConsumer();

    private ErrorHandlers() {
    }
}
