// Stand-in for io.reactivex.rxjava3.internal.operators.observable.ObservableToListSingle (final) under the first
// commit's renamed name rxoperators.CollectingStream: the ve.r_2 wrapper around a real one.
package rxoperators;

import java.util.List;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.internal.operators.observable.ObservableToListSingle;

public final class CollectingStream<T> extends ve.r_2<List<T>> {
    public CollectingStream(ObservableSource<T> source) {
        super(new ObservableToListSingle<T, List<T>>(source, 16));
    }
}
