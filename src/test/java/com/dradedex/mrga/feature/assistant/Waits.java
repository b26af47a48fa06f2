package com.dradedex.mrga.feature.assistant;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.Callable;

/** Waits (10 s at most) while the main looper runs, for the assistant screens' tests. */
public final class Waits {
    private Waits() {
    }

    /** The first non-null value that the call gives; a false Boolean counts as none. */
    public static <T> T until(Callable<T> value) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        T result;
        while ((result = value.call()) == null || Boolean.FALSE.equals(result)) {
            assertFalse("timed out", System.currentTimeMillis() > end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        return result;
    }
}
