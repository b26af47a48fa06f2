// Stand-in for io.reactivex.rxjava3.internal.operators.flowable.FlowableFilter (final) under the first commit's renamed
// name gf.h_2: the ve.e_2 wrapper around a real one.
package gf;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableFilter;

public final class h_2<T> extends ve.e_2<T> {
    public h_2(Flowable<T> source, Predicate<? super T> predicate) {
        super(new FlowableFilter<>(source, predicate));
    }
}
