// Stand-in for io.reactivex.rxjava3.disposables.CompositeDisposable (final) under the first commit's renamed name
// app.rx.DisposableGroup: the ye.b_2 wrapper, which hands each call on to a real one (as
// disposables.CompositeDisposable, the type of FeedItems.getDisposables that ArticlesAdapter implements).
package app.rx;

public final class DisposableGroup extends disposables.CompositeDisposable {
    public DisposableGroup(int unused) {
        super(unused);
    }
}
