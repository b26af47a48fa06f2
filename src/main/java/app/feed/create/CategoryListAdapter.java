/*
 * Shows each CategoryListItem as a checkbox row and turns clicks into selection changes. Binding
 * sets the row's name and tick and hands a ClickDispatcher the row's item. A click flips that
 * item's selected flag in place and pushes the item into selectionSubject before the base class
 * handles it.
 */
package app.feed.create;

import android.content.SharedPreferences;
import android.view.View;

import app.click.ClickDispatcher;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.dradedex.plenary.R;

import relay.FileQueue;

import kotlin.jvm.internal.Intrinsics;

import sheet.SheetListAdapter;
import sheet.SheetViewHolder;

public final class CategoryListAdapter extends SheetListAdapter<CategoryListItem, CategoryListAdapter.CategoryViewHolder> {
    public final FileQueue<Object> selectionSubject;

    public CategoryListAdapter(SharedPreferences sharedPreferences) {
        super(R.layout.item_category_selection, false, 0, sharedPreferences, 6);
        this.selectionSubject = new FileQueue();
    }

    @Override
    public SheetViewHolder<CategoryListItem> createViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new CategoryViewHolder(view);
    }

    public final class CategoryViewHolder extends SheetViewHolder<CategoryListItem> {
        public static final int viewType = 0;

        public final MaterialCheckBox checkBox;

        public CategoryViewHolder(View view) {
            super(view);
            this.checkBox = view.findViewById(R.id.cbCategory);
        }

        @Override
        public void bind(CategoryListItem categoryListItem) {
            Intrinsics.checkNotNullParameter(categoryListItem, "category");
            this.checkBox.setText(categoryListItem.entity.name);
            // The old listener is removed first so that the setChecked call below cannot fire it
            // for a recycled row.
            this.checkBox.setOnCheckedChangeListener(null);
            this.checkBox.setChecked(categoryListItem.selected);
            // A new dispatcher is built on every bind, so a reused holder reports the item it
            // shows now.
            this.checkBox.setOnClickListener(new ClickDispatcher(categoryListItem, CategoryListAdapter.this));
        }
    }

    /** A row's checkbox was clicked: the category's selection follows it, and the change goes out. */
    @Override
    protected void onItemClicked(CategoryListItem item) {
        // The flag is flipped before accept, so subscribers see the new value. The change is made
        // on the same object that the list holds.
        item.selected = !item.selected;
        selectionSubject.accept(item);
        super.onItemClicked(item);
    }
}
