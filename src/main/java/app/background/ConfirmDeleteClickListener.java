/*
 * Handles the positive button of three confirmation dialogs, with the constructor used choosing
 * the behaviour. It can delete a category through ManageCategoriesViewModel, delete a tag through
 * ManageTagsViewModel, or run an optional gg.a_2 callback and close both dialogs. Both delete
 * paths dismiss the dialog first, then build a deletion chain that ends in DeleteItemRunnable and
 * hand it to sf.a_2.g with the view model's disposables.
 */
package app.background;

import android.app.Dialog;
import android.content.DialogInterface;

import com.dradedex.mrga.feature.managecategories.ManageCategoriesActivity;
import com.dradedex.mrga.feature.managecategories.ManageCategoriesViewModel;
import com.dradedex.mrga.feature.tag.managetags.ManageTagsActivity;
import com.dradedex.mrga.feature.tag.managetags.ManageTagsViewModel;
import com.dradedex.mrga.store.entities.CategoryEntity;
import com.dradedex.mrga.store.entities.TagEntity;

import java.util.Objects;

public final class ConfirmDeleteClickListener implements DialogInterface.OnClickListener {
    // 0 deletes a category, 1 deletes a tag, anything else confirms and closes the outer dialog
    public final int kind;
    /**
     * The activity for the two delete cases, or the gg.a_2 callback for kind 2, which may be null.
     */
    public final Object first;
    /**
     * The confirmation state carrying the position and entity, or the outer Dialog for kind 2.
     */
    public final Object second;

    public ConfirmDeleteClickListener(ManageCategoriesActivity first, ManageCategoriesViewModel.DeleteConfirmationState second) {
        this.kind = 0;
        this.first = first;
        this.second = second;
    }

    public ConfirmDeleteClickListener(ManageTagsActivity first, ManageTagsViewModel.DeleteConfirmationDialogState second) {
        this.kind = 1;
        this.first = first;
        this.second = second;
    }

    public ConfirmDeleteClickListener(gg.a_2 first, Dialog second) {
        this.kind = 2;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Object obj = this.second;
        switch (this.kind) {
            case 0:
                ManageCategoriesActivity this$0 = (ManageCategoriesActivity) this.first;
                ManageCategoriesViewModel.DeleteConfirmationState state = (ManageCategoriesViewModel.DeleteConfirmationState) obj;
                int i2 = ManageCategoriesActivity.REQUEST_CODE;
                k3.f_2.e(this$0, "this$0");
                dialogInterface.dismiss();
                ManageCategoriesViewModel viewModel = this$0.getViewModel();
                // The position is read from the state so that DeleteItemRunnable can later pass
                // that row to the view model; for example, position 3 refers to the fourth
                // category.
                int i3 = state.position;
                CategoryEntity category = state.category;
                Objects.requireNonNull(viewModel);
                k3.f_2.e(category, "category");
                io.reactivex.rxjava3.disposables.CompositeDisposable disposables = viewModel.disposables;
                DeleteCategoryCallable deleteCallable = new DeleteCategoryCallable(viewModel, category);
                // DeleteCategoryCallable wraps the category deletion, and the chain built from it
                // ends with DeleteItemRunnable for this position and category. sf.a_2.g receives
                // the chain together with the view model's disposables.
                sf.a_2.g(disposables, new ff.b_2(deleteCallable).f(tf.a_2.c).d(new DeleteItemRunnable(viewModel, i3, category)));
                return;
            case 1:
                ManageTagsActivity this$02 = (ManageTagsActivity) this.first;
                ManageTagsViewModel.DeleteConfirmationDialogState state2 = (ManageTagsViewModel.DeleteConfirmationDialogState) obj;
                int i5 = ManageTagsActivity.REQUEST_CODE;
                k3.f_2.e(this$02, "this$0");
                dialogInterface.dismiss();
                ManageTagsViewModel viewModel2 = this$02.getViewModel();
                int i6 = state2.position;
                TagEntity tag = state2.tag;
                Objects.requireNonNull(viewModel2);
                k3.f_2.e(tag, "tag");
                // Tags take a different first step: the article-tag mappings for this tag's id are
                // deleted, followed by DeleteItemRunnable, which calls deleteTag with the saved
                // position.
                sf.a_2.g(viewModel2.disposables, viewModel2.articleTagMappingDao.deleteByTagId(tag.id).f(tf.a_2.c).d(new DeleteItemRunnable(viewModel2, i6, tag)));
                return;
            default:
                gg.a_2 function0 = (gg.a_2) this.first;
                Dialog dialogOuter = (Dialog) obj;
                k3.f_2.e(dialogOuter, "$dialogOuter");
                // The callback is optional, and both dialogs are dismissed whether or not it
                // exists, the outer one first.
                if (function0 != null) {
                    function0.d();
                }
                dialogOuter.dismiss();
                dialogInterface.dismiss();
                return;
        }
    }
}
