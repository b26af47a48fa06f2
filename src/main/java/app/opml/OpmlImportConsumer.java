/*
 * Acts as three different RxJava consumers for the OPML import screen, chosen by type. Type 0
 * takes the parsed result event, shows its title and the save button, and installs a new
 * OpmlFeedAdapter over its categories. Type 1 takes the import state and either shows an error
 * toast or finishes the import. Any other type takes a Unit, reads the picked categories back from
 * the adapter and starts a save chain, and the OpmlImportStateConsumers publish its outcome to the
 * view model's importState.
 */
package app.opml;

import io.reactivex.rxjava3.functions.Consumer;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.DispatchCallback;
import app.dispatch.ActionDispatcher;

import com.google.android.material.button.MaterialButton;
import com.dradedex.mrga.feature.newfeed.opml.OpmlImportActivity;
import com.dradedex.mrga.feature.newfeed.opml.OpmlImportViewModel;
import com.dradedex.plenary.R;

import app.ui.ResultEvent;

import observers.ConsumerSingleObserver;

import feature.view.widgets.UiUtils;

import io.reactivex.rxjava3.exceptions.Exceptions;

import java.util.List;
import java.util.Objects;

import operators.MappedSingle;
import operators.ObserveOnSingle;

import runtime.Intrinsics;

import io.reactivex.rxjava3.kotlin.DisposableKt;

import schedulers.BackgroundSchedulers;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

import core.FeedInfoState;
import kotlin.Unit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class OpmlImportConsumer implements Consumer {

    /**
     * 0 fills the list, 1 handles the save outcome, and any other value starts the save.
     */
    public final int type;
    public final OpmlImportActivity activity;

    public OpmlImportConsumer(OpmlImportActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void accept(Object o) {
        switch (this.type) {
            case 0:
                OpmlImportActivity activity = this.activity;
                ResultEvent operationResultEvent = (ResultEvent) o;
                final int DEFAULT_CODE = OpmlImportActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                OpmlImportData data = operationResultEvent.payload;
                // Only a non-empty title is shown; an empty one leaves the title view as the
                // layout sets it.
                if (data.title.length() > 0) {
                    ((TextView) activity.findViewById(R.id.tvOpmlTitle)).setVisibility(View.VISIBLE);
                    ((TextView) activity.findViewById(R.id.tvOpmlTitle)).setText(data.title);
                }

                ((MaterialButton) activity.findViewById(R.id.btnSaveCategory)).setVisibility(View.VISIBLE);
                // Kept on the activity because the save branch later reads the picked categories
                // from this adapter.
                activity.adapter = new OpmlFeedAdapter(data.categories);
                ((RecyclerView) activity.findViewById(R.id.rvOpmlImportFeeds)).setAdapter(activity.adapter);
                break;
            case 1:
                OpmlImportActivity activity2 = this.activity;
                FeedInfoState feedInfoState = ((FeedInfoState) o);
                final int DEFAULT_CODE2 = OpmlImportActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                Object error = feedInfoState.value;
                // Only a FeedInfoError counts as failure. Any other value, such as the plain
                // Object the success consumer wraps, finishes the import.
                if (error instanceof FeedInfoState.FeedInfoError) {
                    final String string = activity2.getString(R.string.opml_import_error);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.opml_import_error)");
                    UiUtils.showToast(activity2, string);
                } else {
                    activity2.finishImport();
                }
                break;
            default:
                OpmlImportActivity activity3 = this.activity;
                Unit unit = (Unit) o;
                final int DEFAULT_CODE3 = OpmlImportActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                OpmlImportViewModel opmlImportViewModel = (OpmlImportViewModel) activity3.viewModel.getValue();
                OpmlFeedAdapter adapter = activity3.adapter;
                // adapter stays null until a type 0 event has arrived, so saving before the data
                // loads throws the uninitialized-property exception.
                if (adapter != null) {
                    List<Category> categories = adapter.categories;
                    Objects.requireNonNull(opmlImportViewModel);
                    Intrinsics.checkNotNullParameter(categories, "categories");
                    CompositeDisposable compositeDisposable = opmlImportViewModel.disposables;
                    Single all = opmlImportViewModel.categoryDao.getCategories();

                    ActionDispatcher function = new ActionDispatcher(categories, opmlImportViewModel);
                    Objects.requireNonNull(all);

                    // First step: the stored categories from categoryDao are mapped through an
                    // ActionDispatcher built from the picked categories and the view model.
                    MappedSingle categoriesSingle = new MappedSingle(all, function);
                    OpmlFeedsSaver saveCallback = new OpmlFeedsSaver(opmlImportViewModel);

                    // Second step: OpmlFeedsSaver maps that result, so saving starts only after
                    // the stored categories have loaded.
                    MappedSingle savedSingle = new MappedSingle(
                            categoriesSingle,
                            saveCallback);

                    // j receives the worker scheduler, and observeOn below moves the result to the
                    // Android main thread before the consumers run.
                    SingleSource source = savedSingle.j(BackgroundSchedulers.WORKER);
                    Scheduler scheduler = AndroidSchedulers.mainThread();

                    Consumer supState = new OpmlImportStateConsumer(opmlImportViewModel, 0);
                    Consumer errorState = new OpmlImportStateConsumer(opmlImportViewModel, 1);
                    // Success goes to the type 0 state consumer and errors go to the other one.
                    ConsumerSingleObserver observer = new ConsumerSingleObserver(supState, errorState);
                    Objects.requireNonNull(observer, "observer is null");

                    // Follows RxJava's subscribe contract: a NullPointerException passes through,
                    // fatal errors are rethrown by throwIfFatal, and any other throwable becomes
                    // the cause of a new NullPointerException.
                    try {
                        Single.wrap(source).observeOn(scheduler).subscribe(observer);
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable th) {
                        Exceptions.throwIfFatal(th);
                        NullPointerException nullPointerException = new NullPointerException("subscribeActual failed");
                        nullPointerException.initCause(th);
                        throw nullPointerException;
                    }
                    // Held in the view model's CompositeDisposable, so the running save is
                    // disposed together with its other subscriptions.
                    DisposableKt.addTo(observer, compositeDisposable);

                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                break;
        }
    }
}
