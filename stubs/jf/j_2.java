// Stand-in for io.reactivex.rxjava3.internal.operators.single.SingleMap (final) under the first commit's renamed name
// jf.j_2: the ve.r_2 wrapper around a real one.
package jf;

import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;

public final class j_2<T, R> extends ve.r_2<R> {
    public j_2(SingleSource<? extends T> source, Function<? super T, ? extends R> mapper) {
        super(new SingleMap<>(source, mapper));
    }
}
