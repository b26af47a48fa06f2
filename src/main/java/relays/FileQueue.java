package relays;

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
    }
}
