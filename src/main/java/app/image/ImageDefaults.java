/*
 * Holds a null NONE constant and a one-minute CACHE_TTL duration.
 */
package app.image;

import java.time.Duration;

public final class ImageDefaults {
    public static final ImageDefaults NONE = null;

    public static final Duration CACHE_TTL = Duration.ofMinutes(1);
}
