// Stand-in for io.reactivex.rxjava3.disposables.CompositeDisposable (final) under the first commit's renamed name
// ye.b_2: wraps a real one and hands each call on (b is add, c is clear). The other renamed names of
// CompositeDisposable extend it.
package ye;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.DisposableContainer;

public class b_2 implements Disposable, DisposableContainer {
    public final CompositeDisposable real = new CompositeDisposable();

    /** R8's merged no-argument constructor (the int tells it apart). */
    public b_2(int unused) {
    }

    public boolean b(Disposable disposable) {
        return real.add(disposable);
    }

    public void c() {
        real.clear();
    }

    @Override
    public boolean add(Disposable disposable) {
        return real.add(disposable);
    }

    @Override
    public boolean remove(Disposable disposable) {
        return real.remove(disposable);
    }

    @Override
    public boolean delete(Disposable disposable) {
        return real.delete(disposable);
    }

    @Override
    public void dispose() {
        real.dispose();
    }

    @Override
    public boolean isDisposed() {
        return real.isDisposed();
    }
}
