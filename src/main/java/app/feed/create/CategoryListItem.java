/*
 * Row model that pairs a category with a mutable selected flag, and whose equality and hash cover
 * both.
 */
package app.feed.create;


import com.dradedex.mrga.store.entities.CategoryEntity;

import kotlin.jvm.internal.Intrinsics;

import app.ui.sheet.Keyed;

public final class CategoryListItem implements Keyed {
    public final CategoryEntity entity;
    /**
     * The list adapter changes this in place on each click.
     */
    public boolean selected;

    public CategoryListItem(CategoryEntity categoryEntity, boolean selected) {
        this.entity = categoryEntity;
        this.selected = selected;
    }

    /**
     * The key depends only on the category, while equals also compares selected. Two items for one
     * category with opposite ticks therefore share a key but are unequal.
     */
    @Override
    public Object key() {
        return this.entity.id;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CategoryListItem)) {
            return false;
        }
        CategoryListItem categoryListItem = (CategoryListItem) obj;
        if (!Intrinsics.areEqual(this.entity, categoryListItem.entity)) {
            return false;
        }
        return this.selected == categoryListItem.selected;
    }

    public int hashCode() {
        // Example: an entity hash of 10 gives 310 when unselected and 311 when selected.
        int hashCode = this.entity.hashCode() * 31;
        boolean selected = this.selected;
        int i = 0;
        if (selected) {
            i = 1;
        }
        return hashCode + i;
    }

    public String toString() {
        // The label reads isSelected even though the field is named selected.
        return "" + new StringBuilder("CategoryListItem(entity=").append(this.entity).append(", isSelected=").append(this.selected).append(
                ')');
    }

    /** Whether the row is ticked (the name the category pickers' readers use). */
    public final boolean isSelected() {
        return this.selected;
    }

    /** The category of the row. */
    public final CategoryEntity getCategory() {
        return this.entity;
    }
}
