package app.logging;

import timber.log.Timber;
import timber.log.Timber.Tree;

/** Logs messages at priority 3 through a shared logger. */
public final class Logs {
 public static Tree logger = new Timber.DebugTree();

 /** The sinks that every log also goes to, when they take it. */
 public static final Printer printer = new Printer();

 public static void log(String msg, Object... params) {
    // Priority 3 is android.util.Log.DEBUG. The tree formats msg with params itself.
    logger.log(3, null,  msg, params);
    // Sinks get the formatted text. With no params, msg is kept as written, so a lone '%' does not
    // throw.
    String message = params.length == 0 ? msg : String.format(msg, params);
    // The copy-on-write list lets sinks be added or removed while a log is going through it.
    for (LogFilter sink : printer.sinks) {
      if (sink.isLoggable(3, null)) sink.log(3, null, message);
    }
  }

 /** A debug message (the name the billing callbacks call). */
 public static void debug(String msg) {
    log(msg);
 }

 public static final class Printer {
    public final java.util.List<LogFilter> sinks = new java.util.concurrent.CopyOnWriteArrayList<>();
 }

}
