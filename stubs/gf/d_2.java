// Stand-in for io.reactivex.rxjava3.internal.operators.flowable.FlowableDistinct (final) under the first commit's
// renamed name gf.d_2: the ve.e_2 wrapper around a real one.
package gf;

import java.util.Collection;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableDistinct;

public final class d_2<T, K> extends ve.e_2<T> {
    public d_2(Flowable<T> source, Function<? super T, K> keySelector, Supplier<? extends Collection<? super K>> collectionSupplier) {
        super(new FlowableDistinct<>(source, keySelector, collectionSupplier));
    }
}
