/*
 * One click listener class serves five unrelated buttons, chosen by kind, which each constructor
 * fixes along with its receiver and argument. Kind 0 saves a new tag from the add-tag dialog and
 * kind 1 reports a tag's delete button. Kind 2 opens an overlay's image, and kinds 3 and 4 publish
 * the clicked category or feed as the adapter's selection. onClick casts receiver and argument
 * back to the types the matching constructor took, so these fields must stay paired with kind.
 */
package managetags.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import app.background.InsertTagCallable;
import app.widget.configuration.FeedListAdapter;
import app.widget.configuration.FeedListItem;
import com.dradedex.mrga.feature.tag.managetags.ManageTagsActivity;
import com.dradedex.mrga.feature.tag.managetags.ManageTagsViewModel;
import com.dradedex.plenary.R;
import feature.view.widgets.ImageOverlayView;
import feature.view.widgets.UiUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import io.reactivex.rxjava3.core.Scheduler;
import ve.r_2;

public final class ManageTagsClickListener implements android.view.View.OnClickListener {
    /**
     * kind selects the branch in onClick; 4 and any value without its own case fall to the default
     * branch.
     */
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public ManageTagsClickListener(TagAdapter.TagViewHolder viewHolder, TagAdapter ttsState) {
        this.kind = 1;
        this.receiver = viewHolder;
        this.argument = ttsState;
    }

    public ManageTagsClickListener(ImageOverlayView imageOverlayView, String str) {
        this.kind = 2;
        this.receiver = imageOverlayView;
        this.argument = str;
    }

    public ManageTagsClickListener(FeedListAdapter.CategoryViewHolder categoryViewHolder, FeedListAdapter feedListAdapter) {
        this.kind = 3;
        this.receiver = categoryViewHolder;
        this.argument = feedListAdapter;
    }

    public ManageTagsClickListener(FeedListAdapter.FeedViewHolder feedViewHolder, FeedListAdapter feedListAdapter) {
        this.kind = 4;
        this.receiver = feedViewHolder;
        this.argument = feedListAdapter;
    }

    public ManageTagsClickListener(ManageTagsActivity manageTagsActivity, Dialog dialog) {
        this.kind = 0;
        this.receiver = manageTagsActivity;
        this.argument = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ManageTagsActivity manageTagsActivity = (ManageTagsActivity) this.receiver;
                Dialog dialog = (Dialog) this.argument;
                Intrinsics.checkNotNullParameter(manageTagsActivity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                ManageTagsViewModel viewModel = manageTagsActivity.getViewModel();
                // String.valueOf turns the field's Editable into a plain string, and the helper's
                // result is what gets saved as the tag name.
                String name = pg.l_2.b0(String.valueOf(((AppCompatEditText) dialog.findViewById(R.id.etTagName)).getText()))
                        .toString();
                Objects.requireNonNull(viewModel);
                Intrinsics.checkNotNullParameter(name, "name");
                io.reactivex.rxjava3.disposables.CompositeDisposable disposables = viewModel.disposables;
                // InsertTagCallable performs the insert inside a single built from it, and the
                // chain is given the Android main-thread scheduler. Success goes to
                // TagCreatedCallback, errors go to NoOpErrorHandler, and the result is registered
                // with viewModel.disposables.
                InsertTagCallable insertTag = new InsertTagCallable(viewModel, name);
                r_2 single = new jf.e_2<>(insertTag, 1).j(tf.a_2.c);
                Scheduler mainThread = io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread();
                sf.a_2.g(disposables, sf.d_2.b(new jf.k_2<>(single, mainThread), NoOpErrorHandler.INSTANCE, new TagCreatedCallback(viewModel)));
                // The dialog closes right after subscribing, without waiting for the insert; the
                // outcome arrives later as a message through TagCreatedCallback.
                dialog.dismiss();
                return;
            }
            case 1: {
                RecyclerView.ViewHolder viewHolder = (TagAdapter.TagViewHolder) this.receiver;
                TagAdapter ttsState = (TagAdapter) this.argument;
                Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                Intrinsics.checkNotNullParameter(ttsState, "this$1");
                // getBindingAdapterPosition returns -1, RecyclerView.NO_POSITION, when the holder
                // is no longer bound to a position, for example during a pending update. Such
                // clicks are dropped rather than sending an invalid index.
                if (viewHolder.getBindingAdapterPosition() != -1) {
                    ttsState.getActions().accept(new TagAdapter.TagAction.DeleteClicked(viewHolder.getBindingAdapterPosition()));
                }
                return;
            }
            case 2: {
                ViewGroup imageOverlayView = (ImageOverlayView) this.receiver;
                String str = (String) this.argument;
                Intrinsics.checkNotNullParameter(imageOverlayView, "this$0");
                Intrinsics.checkNotNullParameter(str, "$imageUrl");
                Context context = imageOverlayView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                // The image address captured at construction is passed along with an empty second
                // argument.
                UiUtils.openImage(context, "", str);
                return;
            }
            case 3: {
                RecyclerView.ViewHolder categoryViewHolder = (FeedListAdapter.CategoryViewHolder) this.receiver;
                FeedListAdapter feedListAdapter = (FeedListAdapter) this.argument;
                Intrinsics.checkNotNullParameter(categoryViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(feedListAdapter, "this$1");
                // The adapter's current list is indexed by the holder's position, so the category
                // item at that position, not the holder, is published to mutableSelection.
                if (categoryViewHolder.getBindingAdapterPosition() != -1) {
                    s9.c_2<FeedListItem> selection = feedListAdapter.mutableSelection;
                    int position = categoryViewHolder.getBindingAdapterPosition();
                    selection.accept(feedListAdapter.getCurrentList().get(position));
                }
                return;
            }
            // Reached for kind 4 and for any value outside 0 to 4; it publishes the clicked feed
            // item in the same way as the category case.
            default: {
                RecyclerView.ViewHolder feedViewHolder = (FeedListAdapter.FeedViewHolder) this.receiver;
                FeedListAdapter feedListAdapter2 = (FeedListAdapter) this.argument;
                Intrinsics.checkNotNullParameter(feedViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(feedListAdapter2, "this$1");
                if (feedViewHolder.getBindingAdapterPosition() != -1) {
                    s9.c_2<FeedListItem> selection = feedListAdapter2.mutableSelection;
                    int position = feedViewHolder.getBindingAdapterPosition();
                    selection.accept(feedListAdapter2.getCurrentList().get(position));
                }
                return;
            }
        }
    }
}
