// Stand-in for io.reactivex.rxjava3.internal.operators.observable.ObservableSubscribeOn (final) under the first
// commit's renamed name rxoperators.ObservableSubscriber: the ve.l_2 wrapper around a real one, with the first commit's
// subscribe(onNext, onError, onComplete, onSubscribe).
package rxoperators;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.internal.operators.observable.ObservableSubscribeOn;

public final class ObservableSubscriber<T> extends ve.l_2<T> {
    public ObservableSubscriber(ObservableSource<T> source, Scheduler scheduler) {
        super(new ObservableSubscribeOn<>(source, scheduler));
    }

    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete,
                                Consumer<? super Disposable> onSubscribe) {
        LambdaObserver<T> observer = new LambdaObserver<>(onNext, onError, onComplete, onSubscribe);
        subscribe(observer);
        return observer;
    }
}
