/*
 * Shared one-argument Kotlin function that takes a Throwable, fails only if it is null and returns
 * Unit, so passing it as an error handler drops the error.
 */
package app.tts;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ThrowableIgnorer extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final ThrowableIgnorer INSTANCE = new ThrowableIgnorer();

    public ThrowableIgnorer() {
        super(1);
    }

    @Override
    public Unit invoke(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "it");
        Intrinsics.checkNotNullParameter(th, "<this>");
        return Unit.INSTANCE;
    }
}
