// Stand-in for io.reactivex.rxjava3.core.Flowable under the first commit's renamed name observable.Flow: the ve.e_2
// wrapper (operators.PrefsRelayObservable extends it).
package observable;

import org.reactivestreams.Publisher;

public class Flow<T> extends ve.e_2<T> {
    public Flow(Publisher<T> source) {
        super(source);
    }
}
