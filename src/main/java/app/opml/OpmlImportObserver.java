/*
 * Receives the result of one OPML parse. The subscription joins the shared CompositeDisposable as
 * soon as it starts. A successful OpmlImportData goes to the onSuccess callback, and an error
 * shows a short Snackbar and then runs onFinish, which no other path calls.
 */
package app.opml;

import android.app.Activity;

import com.google.android.material.snackbar.Snackbar;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.kotlin.DisposableKt;

import io.reactivex.rxjava3.core.SingleObserver;

import kotlin.Unit;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class OpmlImportObserver implements SingleObserver {

    public final Function1<OpmlImportData, Unit> onSuccess;

    public final CompositeDisposable disposables;
    public final Activity activity;

    public final Function0<Unit> onFinish;

    public OpmlImportObserver(Function1<? super OpmlImportData, Unit> onSuccess, CompositeDisposable disposables, Activity activity, Function0<Unit> onFinish) {
        this.onSuccess = (Function1<OpmlImportData, Unit>) onSuccess;
        this.disposables = disposables;
        this.activity = activity;
        this.onFinish = onFinish;
    }

    @Override
    public void onError(Throwable e) {
        Throwable e2 = e;
        Intrinsics.checkNotNullParameter(e2, "e");

        Intrinsics.checkNotNullParameter(e2, "<this>");
        final String msg;
        // An InvalidOpmlException shows its own message, which must be non-null or checkNotNull
        // throws. Every other error shows the generic text.
        if (e2 instanceof InvalidOpmlException) {
            msg = e2.getMessage();
            Intrinsics.checkNotNull(msg);
        } else {
            msg = "Invalid file";
        }

        // android.R.id.content is the activity's content root, so the Snackbar finds its parent
        // there, and a null anchor leaves it in its default position.
        Snackbar n = Snackbar.make(this.activity.findViewById(android.R.id.content), msg, Snackbar.LENGTH_SHORT);
        n.setAnchorView((android.view.View) null);
        n.show();

        this.onFinish.invoke();
    }

    @Override
    public void onSubscribe(Disposable d) {
        Intrinsics.checkNotNullParameter(d, "d");
        DisposableKt.plusAssign(disposables, d);
    }

    @Override
    public void onSuccess(Object t) {
        OpmlImportData t2 = (OpmlImportData) t;
        Intrinsics.checkNotNullParameter(t2, "t");
        this.onSuccess.invoke(t2);
    }
}
