/*
 * Keeps the Future of a scheduled Runnable in an atomic reference, so that storing the future and
 * disposing may happen on different threads in either order. Two sentinel tasks mark the finished
 * and disposed states, and the stored future is cancelled by whichever of the two steps comes
 * second.
 */
package app.rx.disposable;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;

public abstract class FutureDisposable extends AtomicReference<Future<?>> implements Disposable {

  public final Runnable action;
  public Thread runner;

  /**
   * These sentinels are compared by reference only and are never run as real work; any other value
   * in the slot is a live future or null.
   */
  public static final FutureTask<Void> FINISHED = new FutureTask<>(Functions.EMPTY_RUNNABLE, null);
  public static final FutureTask<Void> DISPOSED = new FutureTask<>(Functions.EMPTY_RUNNABLE, null);

  public FutureDisposable(Runnable action) {
    this.action = action;
  }

  public final void setFuture(Future<?> f) {
    Future<?> o;
    for (; ; ) {
      o = get();
      if (o == FINISHED) {
        return;
      }
      if (o == DISPOSED) {
        // Disposal came first, so the incoming future is cancelled at once; it is interrupted
        // unless the calling thread is the runner itself.
        f.cancel(runner != Thread.currentThread());
        return;
      }
      if (compareAndSet(o, f)) {
        return;
      }
    }
  }

  @Override
  public final void dispose() {
    Future<?> o = get();
    // The compare-and-set lets dispose act at most once: later calls see DISPOSED and do nothing,
    // and a null slot means no future is there to cancel yet.
    if (o != FINISHED && o != DISPOSED && compareAndSet(o, DISPOSED)) {
      if (o != null) {
        o.cancel(runner != Thread.currentThread());
      }
    }
  }
}
