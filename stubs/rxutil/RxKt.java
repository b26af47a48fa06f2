// Stand-in for io.reactivex.rxjava3.kotlin.SubscribersKt under the first commit's renamed name rxutil.RxKt:
// subscribeBy (Flowable, in R8's default-argument form).
package rxutil;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;
import io.reactivex.rxjava3.kotlin.SubscribersKt;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RxKt {
    private static final Function1<Throwable, Unit> ON_ERROR_STUB = error -> {
        RxJavaPlugins.onError(new OnErrorNotImplementedException(error));
        return Unit.INSTANCE;
    };
    private static final Function0<Unit> ON_COMPLETE_STUB = () -> Unit.INSTANCE;
    private static final Function1<Object, Unit> ON_NEXT_STUB = value -> Unit.INSTANCE;

    private RxKt() {
    }

    /** subscribeBy(Flowable, onError, onComplete, onNext) in R8's default-argument form: the mask's bits 1, 2, 4 mean
     * RxKotlin's own defaults (report the error as not implemented, ignore completion, ignore the item). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Disposable subscribeBy(Flowable flowable, Function1 onError, Function0 onComplete, Function1 onNext,
            int mask) {
        return SubscribersKt.subscribeBy(flowable, (mask & 1) != 0 ? ON_ERROR_STUB : onError,
                (mask & 2) != 0 ? ON_COMPLETE_STUB : onComplete, (mask & 4) != 0 ? ON_NEXT_STUB : onNext);
    }
}
