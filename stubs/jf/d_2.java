// Stand-in for io.reactivex.rxjava3.internal.operators.single.SingleFlatMap (final) under the first commit's renamed
// name jf.d_2: the ve.r_2 wrapper around a real one.
package jf;

import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap;

public final class d_2<T, R> extends ve.r_2<R> {
    public d_2(SingleSource<? extends T> source, Function<? super T, ? extends SingleSource<? extends R>> mapper) {
        super(new SingleFlatMap<>(source, mapper));
    }
}
