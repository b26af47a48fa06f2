package app.logging;

import java.util.Objects;

/** A {@link LogFilter} that forwards all the logs it receives to one delegate {@link LogSink}. */
public class ForwardingLogSink implements LogFilter {

    /** The {@link LogSink} to which all input logs are delegated. */
    public final LogSink delegate;

    public ForwardingLogSink(LogSink delegate) {
        // A null delegate fails here, at construction, not on the first log.
        Objects.requireNonNull(delegate);
        this.delegate = delegate;
    }

    @Override
    public void log(int priority, String tag, String message) {
        // Priority, tag and message pass through unchanged.
        delegate.log(priority, tag, message);
    }

    // This sink only forwards logs and does not support filtering.
    @Override
    public boolean isLoggable(int priority, String tag) {
        throw new UnsupportedOperationException();
    }
}
