// Stand-in for the log-output strategy of the logging library that App.java configures (its real name is
// lost in the first commit, which calls it formatting.Formatter): writes each log line to logcat.
package formatting;

import android.util.Log;

import app.logging.LogSink;

public final class Formatter implements LogSink {
    public final int kind;

    public Formatter(int kind) {
        this.kind = kind;
    }

    @Override
    public void log(int priority, String tag, String message) {
        Log.println(priority, tag == null ? "Plenary" : tag, message);
    }
}
