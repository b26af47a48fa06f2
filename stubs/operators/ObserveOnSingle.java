// Stand-in for io.reactivex.rxjava3.internal.operators.single.SingleObserveOn under the first commit's renamed name
// operators.ObserveOnSingle: its ObserveOnObserver is the library's ObserveOnSingleObserver (package-private there),
// done in plain code in jf.ObserveOnOperator.SchedulingObserver.
package operators;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.SingleObserver;

public final class ObserveOnSingle {
    private ObserveOnSingle() {
    }

    public static final class ObserveOnObserver<T> extends jf.ObserveOnOperator.SchedulingObserver<T> {
        public ObserveOnObserver(SingleObserver<? super T> downstream, Scheduler scheduler) {
            super(downstream, scheduler);
        }
    }
}
