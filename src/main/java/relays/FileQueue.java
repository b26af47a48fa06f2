package relays;

import com.jakewharton.rxrelay3.PublishRelay;
import com.jakewharton.rxrelay3.Relay;

import io.reactivex.rxjava3.core.Observer;

/**
 * A relay that passes each value to the observers subscribed at that time (a PublishRelay that can be
 * constructed with {@code new}): a queue of events between a producer and its screens or services.
 */
public class FileQueue<T> extends Relay<T> {
    private final PublishRelay<T> relay = PublishRelay.create();

    @Override
    public void accept(T value) {
        relay.accept(value);
    }

    /** Queues a value: passes it to the observers (the same as {@link #accept}). */
    public void enqueue(T value) {
        relay.accept(value);
    }

    /** Sets a new state: passes it to the observers (the same as {@link #accept}). */
    public void set(T value) {
        relay.accept(value);
    }

    /** R8's name for {@link #accept}. */
    public void e(T value) {
        accept(value);
    }

    /** Passes a value to the observers (the same as {@link #accept}). */
    public void setValue(T value) {
        relay.accept(value);
    }

    @Override
    public boolean hasObservers() {
        return relay.hasObservers();
    }

    /** subscribe(onNext, onError, onComplete, onSubscribe): the four-argument subscribe under its renamed name. */
    public io.reactivex.rxjava3.disposables.Disposable x(io.reactivex.rxjava3.functions.Consumer<? super T> onNext,
            io.reactivex.rxjava3.functions.Consumer<? super Throwable> onError, io.reactivex.rxjava3.functions.Action onComplete,
            io.reactivex.rxjava3.functions.Consumer<? super io.reactivex.rxjava3.disposables.Disposable> onSubscribe) {
        io.reactivex.rxjava3.internal.observers.LambdaObserver<T> observer =
                new io.reactivex.rxjava3.internal.observers.LambdaObserver<>(onNext, onError, onComplete, onSubscribe);
        subscribe(observer);
        return observer;
    }

    /** subscribe(onNext, onError, onComplete, onSubscribe): the four-argument subscribe of RxJava 2, which the first
     * commit calls under its real name. */
    public io.reactivex.rxjava3.disposables.Disposable subscribe(io.reactivex.rxjava3.functions.Consumer<? super T> onNext,
            io.reactivex.rxjava3.functions.Consumer<? super Throwable> onError, io.reactivex.rxjava3.functions.Action onComplete,
            io.reactivex.rxjava3.functions.Consumer<? super io.reactivex.rxjava3.disposables.Disposable> onSubscribe) {
        return x(onNext, onError, onComplete, onSubscribe);
    }

    /** throttleFirst, under its renamed name (as {@link ve.l_2#A}). */
    public ve.l_2<T> A(long windowDuration, java.util.concurrent.TimeUnit unit) {
        return new ve.l_2<>(throttleFirst(windowDuration, unit));
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        relay.subscribe(observer);
    }
}
