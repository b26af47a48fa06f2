// Stand-in for io.reactivex.rxjava3.internal.operators.completable.CompletableObserveOn (final) under the first
// commit's renamed name ff.d_2: the ve.a_2 wrapper around a real one.
package ff;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.operators.completable.CompletableObserveOn;

public final class d_2 extends ve.a_2 {
    public d_2(CompletableSource source, Scheduler scheduler) {
        super(new CompletableObserveOn(source, scheduler));
    }
}
