package com.dradedex.mrga;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/** Waiting for a screen's background work under Robolectric, and the app's database off the main thread. */
public final class Waits {

    private Waits() {
    }

    public interface Condition {
        boolean holds() throws Exception;
    }

    /** Runs the main looper's clock on until the condition holds (10 s at most). */
    public static void until(String what, Condition condition) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.holds()) {
            assertFalse("timed out waiting for " + what, System.currentTimeMillis() > end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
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

    /** Runs a database call on a worker thread (Room refuses the main thread) and returns its value. */
    public static <T> T io(Callable<T> call) throws Exception {
        java.util.concurrent.ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            return executor.submit(call).get(10, TimeUnit.SECONDS);
        } finally {
            executor.shutdown();
        }
    }

    /** The view under root that shows the text (a row's title, a snackbar), or null. */
    public static android.view.View withText(android.view.View root, String text) {
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                android.view.View found = withText(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
