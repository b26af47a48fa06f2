// Stand-in for io.reactivex.rxjava3.disposables.CompositeDisposable (final) under the first commit's renamed name
// disposables.DisposableGroup: the ye.b_2 wrapper, which hands each call on to a real one.
package disposables;

public final class DisposableGroup extends ye.b_2 {
    public DisposableGroup(int unused) {
        super(unused);
    }
}
