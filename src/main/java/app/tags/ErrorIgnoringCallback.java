package app.tags;

import wf.Unit;

import hg.Lambda;

import gg.Function1;

import k3.Intrinsics;

public final class ErrorIgnoringCallback extends Lambda implements Function1 {
  public static final ErrorIgnoringCallback INSTANCE = new ErrorIgnoringCallback();

  public ErrorIgnoringCallback() {
    super(1);
  }

  @Override
  public Object invoke(Object obj) {
    Throwable th = (Throwable) obj;
    Intrinsics.e(th, "it");
    Intrinsics.e(th, "<this>");
    return Unit.a;
  }
}
