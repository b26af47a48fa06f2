// Stand-in for io.reactivex.rxjava3.internal.operators.single.SingleMap (final) under the first commit's renamed name
// rxsingle.SingleMap: the ve.r_2 wrapper around a real one.
package rxsingle;

import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

public final class SingleMap<T, R> extends ve.r_2<R> {
    public SingleMap(SingleSource<? extends T> source, Function<? super T, ? extends R> mapper) {
        super(new io.reactivex.rxjava3.internal.operators.single.SingleMap<>(source, mapper));
    }
}
