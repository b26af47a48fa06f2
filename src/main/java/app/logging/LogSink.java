package app.logging;

/** A log sink. */
public interface LogSink {

  /** Logs the received log. */
  void log(int priority, String tag, String message);
}
