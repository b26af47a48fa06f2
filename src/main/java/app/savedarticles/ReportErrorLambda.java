/*
 * A singleton Throwable handler that discards the error it receives and returns Unit, leaving no
 * trace of the failure.
 */
package app.savedarticles;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ReportErrorLambda extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final ReportErrorLambda INSTANCE = new ReportErrorLambda();

    public ReportErrorLambda() {
        // Passes arity 1 for the single argument.
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Throwable th) {
        return Unit.INSTANCE;
    }
}
