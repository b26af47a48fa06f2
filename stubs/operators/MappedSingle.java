// Stand-in for io.reactivex.rxjava3.internal.operators.single.SingleMap (final) under the first commit's renamed name
// operators.MappedSingle: the ve.r_2 wrapper around a real one.
package operators;

import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;

public final class MappedSingle<T, R> extends ve.r_2<R> {
    public MappedSingle(SingleSource<? extends T> source, Function<? super T, ? extends R> mapper) {
        super(new SingleMap<>(source, mapper));
    }
}
