package relays;

import org.reactivestreams.Subscriber;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.processors.BehaviorProcessor;
import io.reactivex.rxjava3.processors.FlowableProcessor;

/**
 * A value that can be watched: it holds the latest value set (or accepted) and hands it, then every later
 * one, to each subscriber. Subscribers that fall behind see only the latest value.
 */
public class MutableValue<T> extends Flowable<T> implements Consumer<T> {
    private final BehaviorProcessor<T> processor = BehaviorProcessor.create();
    private final FlowableProcessor<T> serialized = processor.toSerialized();

    public MutableValue() {
    }

    /** The value set last, or null before any. */
    public T getValue() {
        return processor.getValue();
    }

    /** R8's name for {@link #getValue}. */
    public T D() {
        return getValue();
    }

    public boolean hasValue() {
        return processor.hasValue();
    }

    public void setValue(T value) {
        serialized.onNext(value);
    }

    /** R8's name for {@link #accept}. */
    public void e(T value) {
        accept(value);
    }

    @Override
    public void accept(T value) {
        setValue(value);
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        processor.onBackpressureLatest().subscribe(subscriber);
    }
}
