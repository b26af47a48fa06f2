/*
 * Error callback that takes a Throwable, throws only if it is null, and otherwise drops it and
 * returns Unit, so no error handed to it has any effect.
 */
package app.belberia;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class EmptyErrorHandler extends Lambda implements Function1 {
    public static final EmptyErrorHandler INSTANCE = new EmptyErrorHandler();

    public EmptyErrorHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(th, "it");
        Intrinsics.checkNotNullParameter(th, "<this>");
        return Unit.INSTANCE;
    }
}
