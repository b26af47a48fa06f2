// Stand-in for io.reactivex.rxjava3.internal.operators.flowable.FlowableDoOnEach (final) under the first commit's
// renamed name gf.f_2: the ve.e_2 wrapper around a real one.
package gf;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableDoOnEach;

public final class f_2<T> extends ve.e_2<T> {
    public f_2(Flowable<T> source, Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete,
               Action onAfterTerminate) {
        super(new FlowableDoOnEach<>(source, onNext, onError, onComplete, onAfterTerminate));
    }
}
