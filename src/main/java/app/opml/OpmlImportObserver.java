package app.opml;

import android.app.Activity;

import com.google.android.material.snackbar.Snackbar;

import functions.Function0;
import functions.Function1;

import runtime.Intrinsics;

import subscriptions.Subscriptions;

import reactive.SingleObserver;

import core.Unit;

import disposables.ArticlePlayer;
import disposables.CompositeDisposable;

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
        if (e2 instanceof InvalidOpmlException) {
            msg = e2.getMessage();
            Intrinsics.checkNotNull(msg);
        } else {
            msg = "Invalid file";
        }

        Snackbar n = Snackbar.make(this.activity.findViewById(android.R.id.content), msg, Snackbar.LENGTH_SHORT);
        n.h(null);
        n.o();

        this.onFinish.invoke();
    }

    @Override
    public void onSubscribe(ArticlePlayer d) {
        Intrinsics.checkNotNullParameter(d, "d");
        Subscriptions.add(disposables, d);
    }

    @Override
    public void onSuccess(Object t) {
        OpmlImportData t2 = (OpmlImportData) t;
        Intrinsics.checkNotNullParameter(t2, "t");
        this.onSuccess.invoke(t2);
    }
}
