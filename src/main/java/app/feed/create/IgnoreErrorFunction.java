/*
 * Error callback that accepts any non-null Throwable, does nothing with it and returns Unit; a
 * null argument fails the first not-null check.
 */
package app.feed.create;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class IgnoreErrorFunction extends Lambda implements Function1 {
    /**
     * It holds no state, so one shared instance serves every caller.
     */
    public static final IgnoreErrorFunction INSTANCE = new IgnoreErrorFunction();

    public IgnoreErrorFunction() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(th, "it");
        Intrinsics.checkNotNullParameter(th, "<this>");
        return Unit.INSTANCE;
    }
}
