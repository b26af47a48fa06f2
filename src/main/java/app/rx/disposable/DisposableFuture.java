/*
 * Presents an RxJava Disposable as a Future: cancel disposes it and reports false, isCancelled and
 * isDone always report false, and both get methods return null at once without waiting or
 * throwing.
 */
package app.rx.disposable;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.disposables.Disposable;

public final class DisposableFuture implements Future<Object> {

  public final Disposable disposable;

  public DisposableFuture(Disposable disposable) {
    this.disposable = disposable;
  }

  @Override
  public boolean cancel(boolean mayInterruptIfRunning) {
    disposable.dispose();
    return false;
  }

  @Override
  public boolean isCancelled() {
    return false;
  }

  @Override
  public boolean isDone() {
    return false;
  }

  @Override
  public Object get() {
    return null;
  }

  @Override
  public Object get(long timeout, TimeUnit unit) {
    return null;
  }
}
