// Stand-in for io.reactivex.rxjava3.kotlin.SubscribersKt under the first commit's renamed name
// rxkotlin.SubscribeHelpers: subscribeBy (Single).
package rxkotlin;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.kotlin.SubscribersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubscribeHelpers {
    private SubscribeHelpers() {
    }

    public static <T> Disposable subscribeBy(Single<T> single, Function1<? super Throwable, Unit> onError,
                                             Function1<? super T, Unit> onSuccess) {
        return SubscribersKt.subscribeBy(single, onError, onSuccess);
    }
}
