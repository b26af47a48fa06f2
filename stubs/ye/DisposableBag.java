// Stand-in for io.reactivex.rxjava3.disposables.CompositeDisposable (final) under the first commit's renamed name
// ye.DisposableBag: the ye.b_2 wrapper, which hands each call on to a real one.
package ye;

public final class DisposableBag extends ye.b_2 {
    public DisposableBag(int unused) {
        super(unused);
    }
}
