/*
 * Stateless one-argument function shared through INSTANCE. It casts the argument to Throwable,
 * runs two null checks and returns Unit.
 */
package app.background;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

// Accepts an error and does nothing with it.
public final class IgnoreErrorLambda extends Lambda implements Function1 {
    public static final IgnoreErrorLambda INSTANCE = new IgnoreErrorLambda();

    public IgnoreErrorLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        // A non-Throwable argument fails this cast with ClassCastException before any check runs.
        Throwable it = (Throwable) o;
        Intrinsics.checkNotNullParameter(it, "it");
        Intrinsics.checkNotNullParameter(it, "<this>");
        return Unit.INSTANCE;
    }

}
