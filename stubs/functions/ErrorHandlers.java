// Stand-in for io.reactivex.rxjava3.internal.functions.Functions under the first commit's renamed name
// functions.ErrorHandlers: the library's own constants, under the names the first commit gives them.
package functions;

import org.reactivestreams.Subscription;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;

public final class ErrorHandlers {
    public static final Action COMPLETE_ACTION = Functions.EMPTY_ACTION;
    public static final Action EMPTY_ACTION = Functions.EMPTY_ACTION;
    public static final Consumer<Object> EMPTY_CONSUMER = Functions.emptyConsumer();
    public static final Runnable EMPTY_RUNNABLE = Functions.EMPTY_RUNNABLE;
    public static final Consumer<Throwable> ERROR_CONSUMER = Functions.ERROR_CONSUMER;
    public static final Action ON_COMPLETE = Functions.EMPTY_ACTION;
    public static final Consumer<Throwable> ON_ERROR = Functions.ON_ERROR_MISSING;
    public static final Consumer<Object> ON_SUBSCRIBE = Functions.emptyConsumer();
    public static final Consumer<Subscription> SUBSCRIBE_ACTION = Functions.REQUEST_MAX;
    public static final Action emptyAction = Functions.EMPTY_ACTION;
    public static final Consumer<Object> emptyConsumer = Functions.emptyConsumer();
    public static final Action onComplete = Functions.EMPTY_ACTION;
    public static final Consumer<Throwable> onError = Functions.ON_ERROR_MISSING;
    public static final Consumer<Throwable> onErrorMissing = Functions.ON_ERROR_MISSING;
    public static final Consumer<Object> onNext = Functions.emptyConsumer();

    private ErrorHandlers() {
    }
}
