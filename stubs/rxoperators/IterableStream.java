// Stand-in for io.reactivex.rxjava3.internal.operators.observable.ObservableFromIterable (final) under the first
// commit's renamed name rxoperators.IterableStream: the ve.l_2 wrapper around a real one; transform is map.
package rxoperators;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromIterable;

public final class IterableStream<T> extends ve.l_2<T> {
    public IterableStream(Iterable<? extends T> source) {
        super(new ObservableFromIterable<>(source));
    }

    public <R> ve.l_2<R> transform(Function<Object, ? extends R> mapper) {
        return new ve.l_2<>(map(mapper));
    }
}
