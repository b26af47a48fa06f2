// Stand-in for io.reactivex.rxjava3.core.Flowable under the first commit's renamed name ve.e_2: wraps a source and
// hands each renamed operator on to the real one (the renamed Flowable stand-ins extend it).
package ve;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.subscribers.LambdaSubscriber;

public class e_2<T> extends Flowable<T> {
    /** Flowable.bufferSize(). */
    public static final int j = Flowable.bufferSize();

    private final Publisher<T> source;

    public e_2(Publisher<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        source.subscribe(subscriber);
    }

    /** combineLatest(source1, source2, combiner). */
    public static <T1, T2, R> e_2<R> b(Publisher<? extends T1> source1, Publisher<? extends T2> source2,
                                       BiFunction<? super T1, ? super T2, ? extends R> combiner) {
        return new e_2<>(Flowable.combineLatest(source1, source2, combiner));
    }

    /** distinctUntilChanged. */
    public e_2<T> c() {
        return new e_2<>(distinctUntilChanged());
    }

    /** flatMap(mapper, delayErrors, maxConcurrency, bufferSize). */
    public <R> e_2<R> g(Function<? super T, ? extends Publisher<? extends R>> mapper, boolean delayErrors,
                        int maxConcurrency, int bufferSize) {
        return new e_2<>(flatMap(mapper, delayErrors, maxConcurrency, bufferSize));
    }

    /** flatMapIterable. */
    public <U> e_2<U> h(Function<? super T, ? extends Iterable<? extends U>> mapper) {
        return new e_2<>(flatMapIterable(mapper));
    }

    /** subscribeOn. */
    public e_2<T> n(Scheduler scheduler) {
        return new e_2<>(subscribeOn(scheduler));
    }

    /** observeOn. */
    public e_2<T> j(Scheduler scheduler) {
        return new e_2<>(observeOn(scheduler));
    }

    /** subscribe(onNext, onError, onComplete, onSubscribe). */
    public Disposable k(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete,
                        Consumer<? super Subscription> onSubscribe) {
        LambdaSubscriber<T> subscriber = new LambdaSubscriber<>(onNext, onError, onComplete, onSubscribe);
        subscribe(subscriber);
        return subscriber;
    }
}
