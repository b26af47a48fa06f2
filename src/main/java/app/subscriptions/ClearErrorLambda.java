/*
 * A one-argument Kotlin function that discards its argument and returns Unit, shared through the
 * single INSTANCE so callers need not allocate their own.
 */
package app.subscriptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ClearErrorLambda extends Lambda implements Function1 {
    public static final ClearErrorLambda INSTANCE = new ClearErrorLambda();

    public ClearErrorLambda() {
        super(1);
    }

    // The error is ignored
    @Override
    public Object invoke(Object obj) {
        return Unit.INSTANCE;
    }
}
