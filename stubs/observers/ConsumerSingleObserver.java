// Stand-in for io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver (final) under the first commit's renamed
// name observers.ConsumerSingleObserver: the ef.h_2 wrapper around a real one.
package observers;

import io.reactivex.rxjava3.functions.Consumer;

public final class ConsumerSingleObserver<T> extends ef.h_2<T> {
    public ConsumerSingleObserver(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        super(onSuccess, onError);
    }
}
