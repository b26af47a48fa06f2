// Stand-in for io.reactivex.rxjava3.internal.operators.flowable.FlowableFromObservable (final) under the first
// commit's renamed name operators.PrefsRelayObservable: the observable.Flow wrapper around a real one (an Observable,
// such as a relay, as a Flowable).
package operators;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableFromObservable;

public final class PrefsRelayObservable<T> extends observable.Flow<T> {
    public PrefsRelayObservable(ObservableSource<T> source) {
        super(new FlowableFromObservable<>(source));
    }
}
