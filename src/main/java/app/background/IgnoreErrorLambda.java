package app.background;

import functions.Function1;
import lambdas.FunctionLambda;
import lang.Unit;
import runtime.Intrinsics;

// Accepts an error and does nothing with it.
public final class IgnoreErrorLambda extends FunctionLambda implements Function1 {
    public static final IgnoreErrorLambda INSTANCE = new IgnoreErrorLambda();

    public IgnoreErrorLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        Throwable it = (Throwable) o;
        Intrinsics.checkNotNullParameter(it, "it");
        Intrinsics.checkNotNullParameter(it, "<this>");
        return Unit.INSTANCE;
    }

}
