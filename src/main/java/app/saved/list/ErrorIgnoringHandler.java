/*
 * A shared Throwable callback that swallows errors. It only rejects a null argument and returns
 * Unit with no other effect.
 */
package app.saved.list;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorIgnoringHandler extends Lambda implements Function1<Throwable, Unit> {
    /**
     * The class holds no state, so this single instance can be reused by every subscriber.
     */
    public static final ErrorIgnoringHandler INSTANCE = new ErrorIgnoringHandler();

    public ErrorIgnoringHandler() {
        super(1);
    }

    @Override
    public Unit invoke(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "it");
        return Unit.INSTANCE;
    }
}
