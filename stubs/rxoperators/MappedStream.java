// Stand-in for io.reactivex.rxjava3.internal.operators.observable.ObservableMap (final) under the first commit's
// renamed name rxoperators.MappedStream: the ve.l_2 wrapper around a real one.
package rxoperators;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;

public final class MappedStream<T, R> extends ve.l_2<R> {
    public MappedStream(ObservableSource<T> source, Function<? super T, ? extends R> mapper) {
        super(new ObservableMap<>(source, mapper));
    }
}
