// Stand-in for io.reactivex.rxjava3.internal.operators.flowable.FlowableFromObservable (final) under the first commit's
// renamed name reactive.PrefsRelayObservable: the rx.Flow wrapper around a real one (an Observable, such as a relay, as
// a Flowable).
package reactive;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableFromObservable;

public final class PrefsRelayObservable<T> extends rx.Flow<T> {
    public PrefsRelayObservable(ObservableSource<T> source) {
        super(new FlowableFromObservable<>(source));
    }
}
