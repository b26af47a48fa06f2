package app.feed.create;

import core.Unit;

import functions.Function1;

import lambda.FunctionLambda;

import runtime.Checks;

public final class IgnoreErrorFunction extends FunctionLambda implements Function1 {
    public static final IgnoreErrorFunction INSTANCE = new IgnoreErrorFunction();

    public IgnoreErrorFunction() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        Checks.checkParameter(th, "it");
        Checks.checkParameter(th, "<this>");
        return Unit.INSTANCE;
    }
}
