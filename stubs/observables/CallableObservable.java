// Stand-in for io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable (final) under the first
// commit's renamed name observables.CallableObservable: the ve.l_2 wrapper around a real one.
package observables;

import java.util.concurrent.Callable;

import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable;

public final class CallableObservable<T> extends ve.l_2<T> {
    public CallableObservable(Callable<? extends T> callable) {
        super(new ObservableFromCallable<>(callable));
    }
}
