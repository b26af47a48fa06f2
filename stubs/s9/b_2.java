// Stand-in for com.jakewharton.rxrelay3.BehaviorRelay (final) under the first commit's renamed name s9.b_2: the
// values.MutableValue wrapper (e is accept, D is getValue), with the renamed Observable members called on it.
package s9;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;

import ve.l_2;

public class b_2<T> extends values.MutableValue<T> {
    public b_2() {
    }

    public void e(T value) {
        real.accept(value);
    }

    public T D() {
        return real.getValue();
    }

    /** BehaviorRelay.getValue(): the last value, or null before one. */
    public T getValue() {
        return real.getValue();
    }

    /** The R8 code's name for accept (a BehaviorSubject's onNext in the version it comes from). */
    public void onNext(T value) {
        real.accept(value);
    }

    /** Observable.distinctUntilChanged. */
    public l_2<T> l() {
        return new l_2<>(distinctUntilChanged());
    }

    /** Observable.switchMap: each new value drops the previous inner source. */
    public <R> l_2<R> m(io.reactivex.rxjava3.functions.Function<? super T, ? extends io.reactivex.rxjava3.core.ObservableSource<? extends R>> mapper) {
        return new l_2<>(switchMap(mapper));
    }

    /** Observable.subscribe(onNext, onError, onComplete, onSubscribe). */
    public Disposable x(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete,
                        Consumer<? super Disposable> onSubscribe) {
        LambdaObserver<T> observer = new LambdaObserver<>(onNext, onError, onComplete, onSubscribe);
        subscribe(observer);
        return observer;
    }
}
