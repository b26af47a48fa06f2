package app.logging;

import timber.log.Timber;
import timber.log.Timber.Tree;

/** Logs messages at priority 3 through a shared logger. */
public final class Logs {
 public static Tree logger = new Timber.DebugTree();

 public static void log(String msg, Object... params) {
    logger.log(3, null,  msg, params);
  }

}
