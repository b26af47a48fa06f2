// Stand-in for io.reactivex.rxjava3.internal.functions.Functions under the first commit's renamed name
// handlers.ErrorHandlers: the library's own constants, under the names the first commit gives them.
package handlers;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.DisposableContainer;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;

public final class ErrorHandlers {
    public static final Action EMPTY_ACTION = Functions.EMPTY_ACTION;
    public static final Consumer<Object> EMPTY_CONSUMER = Functions.emptyConsumer();
    public static final Consumer<Throwable> ON_ERROR = Functions.ON_ERROR_MISSING;
    public static final Consumer<Throwable> defaultErrorConsumer = Functions.ERROR_CONSUMER;
    public static final Action emptyAction = Functions.EMPTY_ACTION;
    /** The empty onSubscribe consumer; RxJava 3 takes the fourth argument of subscribe as a DisposableContainer, so it
     * is one too, keeping nothing (as the empty onSubscribe consumer did). */
    public static final EmptyConsumer emptyConsumer = new EmptyConsumer();
    public static final Action onComplete = Functions.EMPTY_ACTION;
    public static final Consumer<Throwable> onError = Functions.ON_ERROR_MISSING;
    public static final Consumer<Throwable> onErrorMissing = Functions.ON_ERROR_MISSING;
    public static final Consumer<Object> onNext = Functions.emptyConsumer();
    public static final Consumer<Object> onSubscribe = Functions.emptyConsumer();

    private ErrorHandlers() {
    }

    public static final class EmptyConsumer implements Consumer<Object>, DisposableContainer {
        @Override
        public void accept(Object o) {
        }

        @Override
        public boolean add(Disposable d) {
            return true;
        }

        @Override
        public boolean remove(Disposable d) {
            d.dispose();
            return true;
        }

        @Override
        public boolean delete(Disposable d) {
            return true;
        }
    }
}
