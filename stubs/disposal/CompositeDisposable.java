// Stand-in for io.reactivex.rxjava3.disposables.CompositeDisposable (final) under the first commit's renamed name
// disposal.CompositeDisposable: the ye.b_2 wrapper, which hands each call on to a real one.
package disposal;

public final class CompositeDisposable extends ye.b_2 {
    public CompositeDisposable(int unused) {
        super(unused);
    }

    public void clear() {
        real.clear();
    }
}
