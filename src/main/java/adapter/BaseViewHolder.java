package adapter;

import android.view.View;

import app.ui.sheet.SheetViewHolder;

/** Holds one item view of a {@link BaseListAdapter} (a {@link SheetViewHolder} under the name its callers use). */
public abstract class BaseViewHolder<T> extends SheetViewHolder<T> {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
