package sheet;

import android.view.View;

import app.ui.sheet.BaseViewHolder;

/** Holds one item view of a {@link SheetListAdapter} and shows an item in it. */
public abstract class SheetViewHolder<T> extends BaseViewHolder<T> {
    public SheetViewHolder(View itemView) {
        super(itemView);
    }
}
