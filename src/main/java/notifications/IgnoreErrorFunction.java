package notifications;

import closures.FunctionLambda;
import lambdas.Function1;
import runtime.Intrinsics;
import values.Unit;

public final class IgnoreErrorFunction extends FunctionLambda implements Function1 {
  public static final IgnoreErrorFunction INSTANCE = new IgnoreErrorFunction();

  public IgnoreErrorFunction() {
    super(1);
  }

  @Override
  public Object invoke(Object value) {
    final Throwable it = (Throwable) value;
    Intrinsics.checkNotNullParameter(it, "it");
    return Unit.INSTANCE;
  }
}
