/*
 * Publishes the outcome of saving imported feeds to the view model's importState subject, chosen
 * by type. Type 0 receives the saved list and emits a FeedInfoState around a plain Object. Any
 * other type receives a Throwable and emits a FeedInfoState around a FeedInfoError, which
 * OpmlImportConsumer turns into an error toast.
 */
package app.opml;

import io.reactivex.rxjava3.functions.Consumer;

import com.dradedex.mrga.feature.newfeed.opml.OpmlImportViewModel;


import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.subjects.PublishSubject;

import core.FeedInfoState;

import java.util.List;

public final class OpmlImportStateConsumer implements Consumer {

    public final int type;
    public final OpmlImportViewModel viewModel;

    public OpmlImportStateConsumer(OpmlImportViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object o) {
        switch (this.type) {
            case 0:
                OpmlImportViewModel viewModel = this.viewModel;
                // The list's contents are unused; only the fact that saving succeeded is
                // published.
                List categories = (List) o;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.importState.onNext(new FeedInfoState(new Object()));
                break;
            default:
                OpmlImportViewModel opmlImportViewModel = this.viewModel;
                Throwable error = (Throwable) o;
                Intrinsics.checkNotNullParameter(opmlImportViewModel, "this$0");
                PublishSubject<FeedInfoState<Object>> fileQueue = opmlImportViewModel.importState;
                Intrinsics.checkNotNullExpressionValue(error, "it");
                fileQueue.onNext(new FeedInfoState(new FeedInfoState.FeedInfoError(error)));
                break;
        }
    }
}
