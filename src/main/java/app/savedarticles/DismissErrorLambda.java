/*
 * A shared, stateless handler for one Throwable that ignores the error and returns Unit, so any
 * error passed to it is silently dropped.
 */
package app.savedarticles;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class DismissErrorLambda extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final DismissErrorLambda INSTANCE = new DismissErrorLambda();

    public DismissErrorLambda() {
        // Arity 1 matches the single Throwable parameter.
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Throwable th) {
        return Unit.INSTANCE;
    }
}
