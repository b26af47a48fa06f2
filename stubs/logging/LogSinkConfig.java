// Stand-in for the log format configuration of the logging library that App.java configures (its real name
// is lost in the first commit, which calls it logging.LogSinkConfig): passes logs at or above its level on to
// its output strategy.
package logging;

import app.logging.LogSink;
import formatting.Formatter;

public final class LogSinkConfig implements LogSink {
    public final int level;
    public final Formatter formatter;

    public LogSinkConfig(Builder builder, Object unused) {
        this.level = builder.level;
        this.formatter = builder.formatter;
    }

    @Override
    public void log(int priority, String tag, String message) {
        if (priority >= level) {
            formatter.log(priority, tag, message);
        }
    }

    public static final class Builder {
        public int level;
        public Formatter formatter;

        public Builder(Object unused) {
        }
    }
}
