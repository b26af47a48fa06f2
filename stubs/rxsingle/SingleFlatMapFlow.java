// Stand-in for io.reactivex.rxjava3.internal.operators.single.SingleFlatMapIterableFlowable (final) under the first
// commit's renamed name rxsingle.SingleFlatMapFlow: the ve.e_2 wrapper around a real one.
package rxsingle;

import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapIterableFlowable;

public final class SingleFlatMapFlow<T, R> extends ve.e_2<R> {
    public SingleFlatMapFlow(SingleSource<T> source, Function<? super T, ? extends Iterable<? extends R>> mapper) {
        super(new SingleFlatMapIterableFlowable<>(source, mapper));
    }
}
