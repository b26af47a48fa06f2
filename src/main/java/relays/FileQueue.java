package relays;

<<<<<<< HEAD
import org.reactivestreams.Subscriber;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.processors.FlowableProcessor;
import io.reactivex.rxjava3.processors.PublishProcessor;

/**
 * A stream of one-off events: each accepted event goes to the subscribers present at that time, in order;
 * nothing is kept for later subscribers.
 */
public class FileQueue<T> extends Flowable<T> implements Consumer<T> {
    private final FlowableProcessor<T> processor = PublishProcessor.<T>create().toSerialized();

    public FileQueue() {
    }

    @Override
    public void accept(T event) {
        processor.onNext(event);
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        processor.onBackpressureBuffer().subscribe(subscriber);
=======
import com.jakewharton.rxrelay3.PublishRelay;
import com.jakewharton.rxrelay3.Relay;

import io.reactivex.rxjava3.core.Observer;

/**
 * A relay that passes each value to the observers subscribed at that time (a PublishRelay that can be
 * constructed with {@code new}): a queue of events between a producer and its screens or services.
 */
public final class FileQueue<T> extends Relay<T> {
    private final PublishRelay<T> relay = PublishRelay.create();

    @Override
    public void accept(T value) {
        relay.accept(value);
    }

    @Override
    public boolean hasObservers() {
        return relay.hasObservers();
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        relay.subscribe(observer);
>>>>>>> media
    }
}
