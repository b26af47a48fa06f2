package app.ui.sheet;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Holds one item view of a {@link BaseListAdapter} and shows an item in it. */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(T item);

    public Context getContext() {
        return itemView.getContext();
    }
}
