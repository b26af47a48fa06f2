// Stand-in for io.reactivex.rxjava3.kotlin.SubscribersKt under the first commit's renamed name sf.d_2: b is
// subscribeBy(Single, onError, onSuccess), f its default-argument form (subscribeBy$default, whose defaults are
// RxKotlin's own: report the error as not implemented, ignore the value).
package sf;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;
import io.reactivex.rxjava3.kotlin.SubscribersKt;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class d_2 {
    private static final Function1<Throwable, Unit> ON_ERROR_STUB = error -> {
        RxJavaPlugins.onError(new OnErrorNotImplementedException(error));
        return Unit.INSTANCE;
    };
    private static final Function1<Object, Unit> ON_SUCCESS_STUB = value -> Unit.INSTANCE;

    private d_2() {
    }

    public static <T> Disposable b(Single<T> single, Function1<? super Throwable, Unit> onError,
                                   Function1<? super T, Unit> onSuccess) {
        return SubscribersKt.subscribeBy(single, onError, onSuccess);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Disposable f(Single single, Function1 onError, Function1 onSuccess, int mask) {
        return SubscribersKt.subscribeBy(single, (mask & 1) != 0 ? ON_ERROR_STUB : onError,
                (mask & 2) != 0 ? ON_SUCCESS_STUB : onSuccess);
    }
}
