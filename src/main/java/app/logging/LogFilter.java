package app.logging;

/** A log sink with an additional method that allows it to apply "log filter" behavior. */
public interface LogFilter {

    /** Logs the received log. */
    void log(int priority, String tag, String message);

    /**
     * Returns true if a log with the specified priority and tag should be logged.
     *
     * @param priority the priority/type of this log message
     * @param tag used to identify the source of a log message.
     */
    boolean isLoggable(int priority, String tag);

}
