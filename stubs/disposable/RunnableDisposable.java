// Stand-in for io.reactivex.rxjava3.disposables.RunnableDisposable (package-private in the library) under the first
// commit's renamed name disposable.RunnableDisposable, done in plain code as the library does it: runs its Runnable once,
// on the first dispose.
package disposable;

import java.util.concurrent.atomic.AtomicReference;

public final class RunnableDisposable extends AtomicReference<Runnable> implements Disposable {
    public RunnableDisposable(Runnable run) {
        super(run);
    }

    @Override
    public void dispose() {
        if (get() != null) {
            Runnable run = getAndSet(null);
            if (run != null) {
                run.run();
            }
        }
    }

    @Override
    public boolean isDisposed() {
        return get() == null;
    }
}
