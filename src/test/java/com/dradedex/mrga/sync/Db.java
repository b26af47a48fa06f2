package com.dradedex.mrga.sync;

import com.dradedex.mrga.Waits;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

/** Runs database calls off the main thread (Room refuses it) and waits for a stored value, idling the main looper. */
public final class Db {
    private Db() {
    }

    public static <T> T call(Callable<T> call) throws Exception {
        return Waits.io(call);
    }

    public static <T> T await(Callable<T> call, Predicate<T> done) throws Exception {
        AtomicReference<T> value = new AtomicReference<>();
        Waits.until("a stored value", () -> {
            value.set(call(call));
            return done.test(value.get());
        });
        return value.get();
    }
}
