// Stand-in for io.reactivex.rxjava3.internal.operators.observable.ObservableFromIterable (final) under the first
// commit's renamed name if_.v_2: the ve.l_2 wrapper around a real one.
package if_;

import io.reactivex.rxjava3.internal.operators.observable.ObservableFromIterable;

public final class v_2<T> extends ve.l_2<T> {
    public v_2(Iterable<? extends T> source) {
        super(new ObservableFromIterable<>(source));
    }
}
