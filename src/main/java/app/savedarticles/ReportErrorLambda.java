package app.savedarticles;

import internal.FunctionLambda;

import functions.Function1;

import core.Unit;

public final class ReportErrorLambda extends FunctionLambda implements Function1<Throwable, Unit> {
    public static final ReportErrorLambda INSTANCE = new ReportErrorLambda();

    public ReportErrorLambda() {
        super(1);
    }

    @Override // functions.Function1
    public Unit invoke(Throwable th) {
        return Unit.INSTANCE;
    }
}
