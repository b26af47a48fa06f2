/*
 * Tells DiffUtil how to match rows across two lists: categories by id, saved articles by link, and
 * full contents by equals. When a saved article keeps its link and only its read flag differs, it
 * returns a payload so the row can be bound partially instead of fully.
 */
package app.background;

import androidx.recyclerview.widget.DiffUtil;

import com.dradedex.mrga.store.entities.CategoryEntity;

import entity.SavedArticle;
import payload.ChangePayload;

public final class DiffCallback<T> extends DiffUtil.ItemCallback<T> {
    // 0 compares categories, any other value compares saved articles
    public final int kind;

    public DiffCallback(int i) {
        this.kind = i;
    }

    @Override
    public Object getChangePayload(Object obj, Object obj2) {
        int i = this.kind;
        // A payload appears only for kind 1 with the same link and a differing isRead. For
        // example, old (link L, isRead false) and new (link L, isRead true) give READ_STATE. Kind
        // 0, a changed link or an equal isRead all give null, which means a full rebind.
        return (i != 1 || !kotlin.jvm.internal.Intrinsics.areEqual(((SavedArticle) obj).link, ((SavedArticle) obj2).link) || ((SavedArticle) obj).isRead == ((SavedArticle) obj2).isRead) ? null : ChangePayload.READ_STATE;
    }

    @Override
    public boolean areItemsTheSame(Object obj, Object obj2) {
        boolean z;
        switch (this.kind) {
            case 0:
                CategoryEntity oldItem = (CategoryEntity) obj;
                CategoryEntity newItem = (CategoryEntity) obj2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newItem, "newItem");
                // Categories count as the same item when their ids match, even if their names
                // changed; areContentsTheSame then detects the edit.
                z = oldItem.id == newItem.id;
                break;
            default:
                SavedArticle oldItem2 = (SavedArticle) obj;
                SavedArticle newItem2 = (SavedArticle) obj2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oldItem2, "oldItem");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newItem2, "newItem");
                // areEqual also treats two null links as equal.
                z = kotlin.jvm.internal.Intrinsics.areEqual(oldItem2.link, newItem2.link);
                break;
        }
        return z;
    }

    @Override
    public boolean areContentsTheSame(Object obj, Object obj2) {
        boolean z;
        switch (this.kind) {
            case 0:
                CategoryEntity oldItem = (CategoryEntity) obj;
                CategoryEntity newItem = (CategoryEntity) obj2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newItem, "newItem");
                return kotlin.jvm.internal.Intrinsics.areEqual(oldItem, newItem);
            default:
                SavedArticle oldItem2 = (SavedArticle) obj;
                SavedArticle newItem2 = (SavedArticle) obj2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oldItem2, "oldItem");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newItem2, "newItem");
                z = kotlin.jvm.internal.Intrinsics.areEqual(oldItem2, newItem2);
                break;
        }
        return z;
    }
}
