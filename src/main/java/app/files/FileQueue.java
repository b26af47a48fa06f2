package app.files;

import com.jakewharton.rxrelay3.PublishRelay;
import com.jakewharton.rxrelay3.Relay;

import io.reactivex.rxjava3.core.Observer;

/**
 * The article adapters' queue of row actions: a relay that passes each action to the observers subscribed at
 * that time (the same as {@code relays.FileQueue}, by the name the adapters use).
 */
public final class FileQueue<T> extends Relay<T> {
    private final PublishRelay<T> relay = PublishRelay.create();

    @Override
    public void accept(T value) {
        relay.accept(value);
    }

    /** Queues a value: passes it to the observers (the same as {@link #accept}). */
    public void enqueue(T value) {
        relay.accept(value);
    }

    @Override
    public boolean hasObservers() {
        return relay.hasObservers();
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        relay.subscribe(observer);
    }
}
