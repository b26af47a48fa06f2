// Stand-in for io.reactivex.rxjava3.internal.operators.observable.ObservableSubscribeOn (final) under the first
// commit's renamed name rxoperators.ObservableSubscriber: the ve.l_2 wrapper around a real one.
package rxoperators;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.operators.observable.ObservableSubscribeOn;

public final class ObservableSubscriber<T> extends ve.l_2<T> {
    public ObservableSubscriber(ObservableSource<T> source, Scheduler scheduler) {
        super(new ObservableSubscribeOn<>(source, scheduler));
    }
}
