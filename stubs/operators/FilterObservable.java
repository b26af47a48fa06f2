// Stand-in for io.reactivex.rxjava3.internal.operators.observable.ObservableFilter (final) under the first commit's
// renamed name operators.FilterObservable: the ve.l_2 wrapper around a real one.
package operators;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter;

public final class FilterObservable<T> extends ve.l_2<T> {
    public FilterObservable(ObservableSource<T> source, Predicate<? super T> predicate) {
        super(new ObservableFilter<>(source, predicate));
    }
}
