// Stand-in for io.reactivex.rxjava3.internal.operators.flowable.FlowableMap (final) under the first commit's renamed
// name gf.q_2: the ve.e_2 wrapper around a real one.
package gf;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableMap;

public final class q_2<T, R> extends ve.e_2<R> {
    public q_2(Flowable<T> source, Function<? super T, ? extends R> mapper) {
        super(new FlowableMap<>(source, mapper));
    }
}
