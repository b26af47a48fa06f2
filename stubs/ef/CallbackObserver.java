// Stand-in for io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver (final) under the first commit's renamed
// name ef.CallbackObserver: the ef.h_2 wrapper, which hands each call on to a real one.
package ef;

import io.reactivex.rxjava3.functions.Consumer;

public final class CallbackObserver<T> extends h_2<T> {
    public CallbackObserver(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        super(onSuccess, onError);
    }
}
