/*
 * A one-argument Kotlin function that ignores its input and returns Unit, exposed as a single
 * shared INSTANCE for callers that must pass an error handler.
 */
package app.subscriptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SilentErrorLambda extends Lambda implements Function1 {
    public static final SilentErrorLambda INSTANCE = new SilentErrorLambda();

    public SilentErrorLambda() {
        super(1);
    }

    // The error is ignored
    @Override
    public Object invoke(Object obj) {
        return Unit.INSTANCE;
    }
}
