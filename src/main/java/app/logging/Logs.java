package app.logging;

import logtree.LogTree;

/** Logs messages at priority 3 through a shared logger. */
public final class Logs {
 public static LogTree logger = new LogTree<>(12);

 public static void log(String msg, Object... params) {
    logger.log(3, null,  msg, params);
  }

}
