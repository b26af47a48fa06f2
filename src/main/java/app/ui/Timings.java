/*
 * Holds a cache lifetime of ten minutes, expressed in milliseconds.
 */
package app.ui;

import java.util.concurrent.TimeUnit;

public final class Timings {
  public static final Timings INSTANCE = null;

  /**
   * Ten minutes converts to 600,000 milliseconds.
   */
  public static final long CACHE_TTL_MILLIS = TimeUnit.MINUTES.toMillis(10L);
}
