/*
 * Serves as the RxJava Action passed at the end of a deletion chain. It hands the deleted entity
 * and its list position back to the view model, through deleteCategory for categories or deleteTag
 * for tags. ConfirmDeleteClickListener creates it once the user confirms, and the kind set by the
 * constructor picks the branch.
 */
package app.background;

import com.dradedex.mrga.feature.managecategories.ManageCategoriesViewModel;
import com.dradedex.mrga.feature.tag.managetags.ManageTagsViewModel;
import com.dradedex.mrga.store.entities.CategoryEntity;
import com.dradedex.mrga.store.entities.TagEntity;

public final class DeleteItemRunnable implements io.reactivex.rxjava3.functions.Action {
    // 0 for a category, 1 for a tag
    public final int kind;
    /**
     * The view model to call back; its type is fixed by kind.
     */
    public final Object owner;
    /**
     * The list position the item had when the deletion was confirmed.
     */
    public final int position;
    public final Object item;

    public DeleteItemRunnable(ManageCategoriesViewModel manageCategoriesViewModel, int i, CategoryEntity categoryEntity) {
        this.kind = 0;
        this.owner = manageCategoriesViewModel;
        this.position = i;
        this.item = categoryEntity;
    }

    public DeleteItemRunnable(ManageTagsViewModel manageTagsViewModel, int i, TagEntity tagEntity) {
        this.kind = 1;
        this.owner = manageTagsViewModel;
        this.position = i;
        this.item = tagEntity;
    }

    @Override
    public final void run() {
        // Only the two constructors set kind, to 0 or 1, so the default branch is always the tag
        // case.
        switch (this.kind) {
            case 0:
                ManageCategoriesViewModel this$0 = (ManageCategoriesViewModel) this.owner;
                int i = this.position;
                CategoryEntity category = (CategoryEntity) this.item;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(category, "$category");
                this$0.deleteCategory(i, category);
                return;
            default:
                ManageTagsViewModel this$02 = (ManageTagsViewModel) this.owner;
                int i2 = this.position;
                TagEntity tag = (TagEntity) this.item;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$02, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tag, "$tag");
                this$02.deleteTag(i2, tag);
                return;
        }
    }
}
