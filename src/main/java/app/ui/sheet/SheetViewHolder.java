package app.ui.sheet;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Holds one item view of a {@link SheetAdapter} and shows an item in it. */
public abstract class SheetViewHolder<T> extends RecyclerView.ViewHolder {
    public SheetViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(Object item);

    public Context getContext() {
        return itemView.getContext();
    }
}
