package app.savedarticles;

import internal.FunctionLambda;

import functions.Function1;

import core.Unit;

public final class DismissErrorLambda extends FunctionLambda implements Function1<Throwable, Unit> {
    public static final DismissErrorLambda INSTANCE = new DismissErrorLambda();

    public DismissErrorLambda() {
        super(1);
    }

    @Override // functions.Function1
    public Unit invoke(Throwable th) {
        return Unit.INSTANCE;
    }
}
