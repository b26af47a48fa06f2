// Stand-in for io.reactivex.rxjava3.internal.operators.single.SingleObserveOn (final) under the first commit's renamed
// name rxsingle.SingleObserveOn: the ve.r_2 wrapper around a real one.
package rxsingle;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.SingleSource;

public final class SingleObserveOn<T> extends ve.r_2<T> {
    public SingleObserveOn(SingleSource<T> source, Scheduler scheduler) {
        super(new io.reactivex.rxjava3.internal.operators.single.SingleObserveOn<>(source, scheduler));
    }
}
