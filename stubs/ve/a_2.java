// Stand-in for io.reactivex.rxjava3.core.Completable under the first commit's renamed name ve.a_2: wraps a source and
// hands each renamed operator on to the real one (the renamed Completable stand-ins extend it).
package ve;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;

public class a_2 extends Completable {
    private final CompletableSource source;

    public a_2(CompletableSource source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        source.subscribe(observer);
    }

    /** subscribeOn. */
    public a_2 f(Scheduler scheduler) {
        return new a_2(subscribeOn(scheduler));
    }

    /** subscribe(onComplete). */
    public Disposable d(Action onComplete) {
        return subscribe(onComplete);
    }
}
