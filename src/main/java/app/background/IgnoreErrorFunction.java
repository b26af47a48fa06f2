package app.background;

import functions.Function1;
import lambdas.FunctionLambda;
import lang.Unit;
import runtime.Intrinsics;

// Accepts an error and does nothing with it.
public final class IgnoreErrorFunction extends FunctionLambda implements Function1 {
    public static final IgnoreErrorFunction INSTANCE = new IgnoreErrorFunction();

    public IgnoreErrorFunction() {
        super(1);
    }

    @Override // functions.Function1
    public final Object invoke(Object o) {
        Throwable it = (Throwable) o;
        Intrinsics.checkNotNullParameter(it, "it");
        Intrinsics.checkNotNullParameter(it, "<this>");
        return Unit.INSTANCE;
    }
}
