package com.dradedex.mrga.sync;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

/** Runs database calls off the main thread (Room refuses it) and waits for a stored value, idling the main looper. */
public final class Db {
    private static final ExecutorService IO = Executors.newSingleThreadExecutor();

    private Db() {
    }

    public static <T> T call(Callable<T> call) throws Exception {
        return IO.submit(call).get();
    }

    public static <T> T await(Callable<T> call, Predicate<T> done) throws Exception {
        long deadline = System.currentTimeMillis() + 10_000;
        T value = call(call);
        while (!done.test(value) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
            value = call(call);
        }
        return value;
    }
}
