/*
 * Function that casts its argument to Throwable, rejects null through the two
 * checkNotNullParameter calls and returns Unit. A non-null error is otherwise dropped, and
 * INSTANCE serves as the shared instance.
 */
package app.tags;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorIgnoringCallback extends Lambda implements Function1 {
  public static final ErrorIgnoringCallback INSTANCE = new ErrorIgnoringCallback();

  public ErrorIgnoringCallback() {
    super(1);
  }

  @Override
  public Object invoke(Object obj) {
    Throwable th = (Throwable) obj;
    Intrinsics.checkNotNullParameter(th, "it");
    Intrinsics.checkNotNullParameter(th, "<this>");
    return Unit.INSTANCE;
  }
}
