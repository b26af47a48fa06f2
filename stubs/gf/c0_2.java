// Stand-in for io.reactivex.rxjava3.internal.operators.flowable.FlowableToListSingle (final) under the first commit's
// renamed name gf.c0_2: the ve.r_2 wrapper around a real one.
package gf;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableToListSingle;

public final class c0_2<T> extends ve.r_2<List<T>> {
    public c0_2(Flowable<T> source) {
        super(new FlowableToListSingle<>(source));
    }
}
