// Stand-in for io.reactivex.rxjava3.core.Single under the first commit's renamed name ve.r_2: wraps a source and hands
// each renamed operator on to the real one (the renamed Single stand-ins extend it; it is also the reactive.SingleSource
// that the first commit types one of them as).
package ve;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.BiConsumer;

public class r_2<T> extends Single<T> implements reactive.SingleSource<T> {
    private final SingleSource<T> source;

    public r_2(SingleSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(observer);
    }

    /** subscribe(observer). */
    public void a(SingleObserver<? super T> observer) {
        subscribe(observer);
    }

    /** subscribeOn. */
    public r_2<T> j(Scheduler scheduler) {
        return new r_2<>(subscribeOn(scheduler));
    }

    /** observeOn. */
    public r_2<T> f(Scheduler scheduler) {
        return new r_2<>(observeOn(scheduler));
    }

    /** subscribe(onCallback). */
    public Disposable g(BiConsumer<? super T, ? super Throwable> onCallback) {
        return subscribe(onCallback);
    }
}
