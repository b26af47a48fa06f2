package observables;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

import io.reactivex.rxjava3.core.Flowable;

/**
 * The read-only face of a value or event stream: subscribers get the source's items, but callers holding
 * this cannot push items into the source.
 */
public final class PrefsRelayObservable<T> extends Flowable<T> {
    private final Publisher<T> source;

    public PrefsRelayObservable(Publisher<T> source) {
        this.source = source;
    }

    /** The items of an event stream (a relay), as they come; none are dropped. */
    public PrefsRelayObservable(io.reactivex.rxjava3.core.ObservableSource<T> source) {
        this(Flowable.fromObservable(source, io.reactivex.rxjava3.core.BackpressureStrategy.BUFFER));
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        source.subscribe(subscriber);
    }
}
