// Stand-in for io.reactivex.rxjava3.core.Flowable under the first commit's renamed name rx.Flow: the ve.e_2 wrapper
// (reactive.PrefsRelayObservable extends it); BUFFER_SIZE is Flowable.bufferSize().
package rx;

import org.reactivestreams.Publisher;

import io.reactivex.rxjava3.core.Flowable;

public class Flow<T> extends ve.e_2<T> {
    public static final int BUFFER_SIZE = Flowable.bufferSize();

    public Flow(Publisher<T> source) {
        super(source);
    }
}
