// Stand-in for io.reactivex.rxjava3.internal.operators.observable.ObservableFilter (final) under the first commit's
// renamed name rxoperators.ObservableFilter: the ve.l_2 wrapper around a real one.
package rxoperators;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Predicate;

public final class ObservableFilter<T> extends ve.l_2<T> {
    public ObservableFilter(ObservableSource<T> source, Predicate<? super T> predicate) {
        super(new io.reactivex.rxjava3.internal.operators.observable.ObservableFilter<>(source, predicate));
    }
}
