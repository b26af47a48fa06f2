// Stand-in for io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable (final) under the first
// commit's renamed name if_.o_2: the ve.l_2 wrapper around a real one.
package if_;

import java.util.concurrent.Callable;

import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable;

public final class o_2<T> extends ve.l_2<T> {
    public o_2(Callable<? extends T> callable) {
        super(new ObservableFromCallable<>(callable));
    }
}
