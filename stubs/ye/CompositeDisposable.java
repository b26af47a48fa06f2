// Stand-in for io.reactivex.rxjava3.disposables.CompositeDisposable (final) under the first commit's renamed name
// ye.CompositeDisposable: the ye.b_2 wrapper, which hands each call on to a real one.
package ye;

public final class CompositeDisposable extends ye.b_2 {
    public CompositeDisposable(int unused) {
        super(unused);
    }
}
