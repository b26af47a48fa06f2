// Stand-in for io.reactivex.rxjava3.internal.operators.single.SingleObserveOn (final) under the first commit's renamed
// name jf.k_2: the ve.r_2 wrapper around a real one.
package jf;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn;

public final class k_2<T> extends ve.r_2<T> {
    public k_2(SingleSource<T> source, Scheduler scheduler) {
        super(new SingleObserveOn<>(source, scheduler));
    }
}
