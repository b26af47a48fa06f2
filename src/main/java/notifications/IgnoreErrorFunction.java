/*
 * A one-argument Kotlin function that accepts a Throwable and ignores it, returning Unit. The
 * shared INSTANCE can serve as a no-op error handler. A non-Throwable argument throws
 * ClassCastException, and null fails the parameter check.
 */
package notifications;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class IgnoreErrorFunction extends Lambda implements Function1 {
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
