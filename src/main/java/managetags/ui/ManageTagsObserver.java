/*
 * One RxJava consumer class drives the tags screen, with kind picking the stream it handles. Kind
 * 0 turns delete clicks into view model deletes, 1 builds and shows the add-tag dialog, and 2
 * renders the loading and content states. Kind 3 shows a message snackbar, 4 asks to confirm a
 * deletion, and any other value handles the save result by toasting and closing when it is true.
 * Each branch casts obj to the type its stream emits, so a consumer subscribed to the wrong stream
 * fails with ClassCastException.
 */
package managetags.ui;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.dradedex.mrga.feature.tag.managetags.ManageTagsActivity;
import com.dradedex.mrga.feature.tag.managetags.ManageTagsViewModel;
import com.dradedex.mrga.store.entities.TagEntity;
import com.dradedex.plenary.R;

import java.util.List;

import app.articles.DialogDismissListener;
import app.background.ConfirmDeleteClickListener;
import app.binding.ArticleBinding;
import app.topic.DialogKeyListener;
import app.topic.DialogShowListener;
import app.ui.ActivityExtensionsKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ManageTagsObserver implements io.reactivex.rxjava3.functions.Consumer {
    /**
     * kind fixes both the branch taken and the expected type of each emitted value.
     */
    public final int kind;
    public final ManageTagsActivity activity;

    public ManageTagsObserver(ManageTagsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        int GONE = View.GONE;
        switch (kind) {
            case 0: {
                ManageTagsActivity manageTagsActivity = this.activity;
                TagAdapter.TagAction action = (TagAdapter.TagAction) obj;
                Intrinsics.checkNotNullParameter(manageTagsActivity, "this$0");
                // Only DeleteClicked is acted on; any other TagAction is ignored.
                if (action instanceof TagAdapter.TagAction.DeleteClicked) {
                    ListAdapter adapter = manageTagsActivity.adapter;
                    // The adapter and binding are late-initialized properties, so touching them
                    // before setup throws instead of yielding null.
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    List currentList = adapter.getCurrentList();
                    TagAdapter.TagAction.DeleteClicked deletion = (TagAdapter.TagAction.DeleteClicked) action;
                    // The action's position indexes the adapter's current list as it stands when
                    // this runs, and both that index and the tag entity go to deleteTag.
                    TagEntity tag = (TagEntity) currentList.get(deletion.position);
                    ManageTagsViewModel manageTagsViewModel = manageTagsActivity.getViewModel();
                    int position = deletion.position;
                    Intrinsics.checkNotNullExpressionValue(tag, "tag");
                    manageTagsViewModel.deleteTag(position, tag);
                }
                return;
            }
            case 1: {
                ManageTagsActivity manageTagsActivity2 = this.activity;
                Unit unit = (Unit) obj;
                Intrinsics.checkNotNullParameter(manageTagsActivity2, "this$0");
                // Inflated without a parent because the dialog becomes its container through
                // setContentView.
                View inflate = LayoutInflater.from(manageTagsActivity2).inflate(R.layout.dialog_add_tag, null);
                Dialog dialog = new Dialog(manageTagsActivity2);
                dialog.requestWindowFeature(1);
                dialog.setContentView(inflate);
                Window window = dialog.getWindow();
                // A dialog without a window fails here; the later window reads keep their own null
                // checks.
                Intrinsics.checkNotNull(window);
                window.setBackgroundDrawable(new ColorDrawable(0));
                ((AppCompatEditText) dialog.findViewById(R.id.etTagName)).addTextChangedListener(new TagNameWatcher(dialog));
                ((MaterialButton) dialog.findViewById(R.id.btnSaveTag)).setOnClickListener(new ManageTagsClickListener(manageTagsActivity2, dialog));
                // The save button wired just above uses ManageTagsClickListener kind 0, which
                // reads etTagName from this same dialog, inserts the tag and dismisses the dialog.
                dialog.setOnKeyListener(new DialogKeyListener(dialog, 8));
                dialog.setOnShowListener(new DialogShowListener(inflate, manageTagsActivity2));
                Window window2 = dialog.getWindow();
                if (window2 != null) {
                    window2.clearFlags(131080);
                }
                Window window3 = dialog.getWindow();
                if (window3 != null) {
                    window3.setSoftInputMode(4);
                }
                // With cancellation off, back presses and outside touches do not cancel the
                // dialog; it closes through explicit dismissal, such as by the save listener.
                dialog.setCancelable(false);
                dialog.show();
                return;
            }
            case 2: {
                ManageTagsActivity manageTagsActivity3 = this.activity;
                ManageTagsViewModel.ManageTagsState manageTagsState = (ManageTagsViewModel.ManageTagsState) obj;
                Intrinsics.checkNotNullParameter(manageTagsActivity3, "this$0");
                ArticleBinding binding = manageTagsActivity3.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View progressBar = (SpinKitView) binding.domainText;
                Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
                // The progress indicator is visible only for the loading state and hidden for
                // every other state.
                progressBar.setVisibility(manageTagsState instanceof ManageTagsViewModel.ManageTagsState.ManageTagsLoading ? 0 : 8);
                if (manageTagsState instanceof ManageTagsViewModel.ManageTagsState.ManageTagsContent) {
                    ManageTagsViewModel.ManageTagsState.ManageTagsContent content = (ManageTagsViewModel.ManageTagsState.ManageTagsContent) manageTagsState;
                    List<TagEntity> list = content.tags;
                    ArticleBinding binding2 = manageTagsActivity3.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View rvManageTags = (RecyclerView) binding2.timeText;
                    Intrinsics.checkNotNullExpressionValue(rvManageTags, "binding.rvManageTags");
                    // Exactly one of the list and the empty-state layout is visible: the list when
                    // tags exist, and the empty-state layout when there are none.
                    rvManageTags.setVisibility(!list.isEmpty() ? 0 : 8);
                    ArticleBinding binding3 = manageTagsActivity3.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View llNoTags = (LinearLayout) binding3.rootLayout;
                    Intrinsics.checkNotNullExpressionValue(llNoTags, "binding.llNoTags");
                    llNoTags.setVisibility(list.isEmpty() ? 0 : GONE);
                    ListAdapter adapter = manageTagsActivity3.adapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    // A fresh mutable copy is submitted because ListAdapter skips diffing when it
                    // is handed the same list instance it already holds.
                    adapter.submitList(kotlin.collections.CollectionsKt.toMutableList(content.tags));
                    ActivityExtensionsKt.hideKeyboard(manageTagsActivity3);
                }
                return;
            }
            case 3: {
                ManageTagsActivity manageTagsActivity4 = this.activity;
                Integer num = (Integer) obj;
                Intrinsics.checkNotNullParameter(manageTagsActivity4, "this$0");
                Intrinsics.checkNotNullExpressionValue(num, "it");
                int intValue = num.intValue();
                ArticleBinding binding = manageTagsActivity4.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                FloatingActionButton floatingActionButton = (FloatingActionButton) binding.contentText;
                // The emitted value is a string resource id; anchoring to the floating button
                // places the snackbar above it, so the button stays uncovered.
                Snackbar snackbar = Snackbar.make(manageTagsActivity4.findViewById(android.R.id.content), intValue, 0);
                snackbar.setAnchorView(floatingActionButton);
                snackbar.show();
                return;
            }
            case 4: {
                ManageTagsActivity manageTagsActivity5 = this.activity;
                ManageTagsViewModel.DeleteConfirmationDialogState deleteConfirmationDialogState = (ManageTagsViewModel.DeleteConfirmationDialogState) obj;
                Intrinsics.checkNotNullParameter(manageTagsActivity5, "this$0");
                x7.b_2 alertDialogBuilder = new x7.b_2(manageTagsActivity5);
                alertDialogBuilder.setTitle(R.string.delete_tag_confirm_title);
                int mappedArticles = deleteConfirmationDialogState.mappedArticles;
                // getQuantityString picks the plural form from mappedArticles and fills the format
                // with the tag name and that count. For example, 3 mapped articles select the
                // plural form with arguments (name, 3), while 1 selects the singular form in
                // English.
                alertDialogBuilder.setMessage(manageTagsActivity5.getResources().getQuantityString(R.plurals.delete_tag_confirm_msg, mappedArticles, new Object[]{deleteConfirmationDialogState.tag.name, Integer.valueOf(mappedArticles)}));
                // Yes passes the whole state, tag included, to ConfirmDeleteClickListener; one
                // chain sets both buttons and shows the dialog.
                alertDialogBuilder.setPositiveButton(R.string.yes, new ConfirmDeleteClickListener(manageTagsActivity5, deleteConfirmationDialogState)).setNegativeButton(R.string.no, DialogDismissListener.DISMISS_MANAGE_TAGS).show();
                return;
            }
            // Reached for any kind above 4 or below 0; a false emission does nothing, so the
            // screen stays open.
            default: {
                ManageTagsActivity manageTagsActivity6 = this.activity;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(manageTagsActivity6, "this$0");
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                if (bool.booleanValue()) {
                    Toast.makeText(manageTagsActivity6.getApplicationContext(), R.string.changes_saved, 0).show();
                    manageTagsActivity6.closeScreen();
                }
                return;
            }
        }
    }
}
