package sheet;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Holds one item view of a {@link SheetListAdapter} and shows an item in it. */
public abstract class SheetViewHolder<T> extends RecyclerView.ViewHolder {
    public SheetViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(T item);
}
