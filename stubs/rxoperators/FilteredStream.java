// Stand-in for io.reactivex.rxjava3.internal.operators.observable.ObservableFilter (final) under the first commit's
// renamed name rxoperators.FilteredStream: the ve.l_2 wrapper around a real one.
package rxoperators;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter;

public final class FilteredStream<T> extends ve.l_2<T> {
    public FilteredStream(ObservableSource<T> source, Predicate<? super T> predicate) {
        super(new ObservableFilter<>(source, predicate));
    }
}
