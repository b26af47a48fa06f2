// Stand-in for io.reactivex.rxjava3.core.Observable under the first commit's renamed name ve.l_2: wraps a source and
// hands each renamed operator on to the real one (the renamed Observable stand-ins extend it).
package ve;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;

public class l_2<T> extends Observable<T> {
    private final ObservableSource<T> source;

    public l_2(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }

    /** throttleFirst. */
    public l_2<T> A(long windowDuration, TimeUnit unit) {
        return new l_2<>(throttleFirst(windowDuration, unit));
    }

    /** observeOn. */
    public l_2<T> t(Scheduler scheduler) {
        return new l_2<>(observeOn(scheduler));
    }

    /** subscribeOn. */
    public l_2<T> z(Scheduler scheduler) {
        return new l_2<>(subscribeOn(scheduler));
    }

    /** skip. */
    public l_2<T> v(long count) {
        return new l_2<>(skip(count));
    }

    /** map. */
    public <R> l_2<R> p(Function<? super T, ? extends R> mapper) {
        return new l_2<>(map(mapper));
    }

    /** filter. */
    public l_2<T> n(Predicate<? super T> predicate) {
        return new l_2<>(filter(predicate));
    }

    /** toList. */
    public r_2<List<T>> C() {
        return new r_2<>(toList());
    }

    /** debounce. */
    public l_2<T> k(long timeout, TimeUnit unit) {
        return new l_2<>(debounce(timeout, unit));
    }

    /** subscribe(onNext, onError, onComplete, onSubscribe): the library's four-argument subscribe, which the first
     * commit also calls under its real name. */
    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete,
                                Consumer<? super Disposable> onSubscribe) {
        return x(onNext, onError, onComplete, onSubscribe);
    }

    /** subscribe(onNext, onError, onComplete, onSubscribe). */
    public Disposable x(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete,
                        Consumer<? super Disposable> onSubscribe) {
        LambdaObserver<T> observer = new LambdaObserver<>(onNext, onError, onComplete, onSubscribe);
        subscribe(observer);
        return observer;
    }

    /** subscribe(Observer). */
    public void g(Observer<? super T> observer) {
        subscribe(observer);
    }
}
