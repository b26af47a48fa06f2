package app.ui.sheet.binding;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Holds the view binding of one item of a {@link BaseAdapter} and shows an item in it. */
public abstract class BaseViewHolder<T, B extends ViewBinding> extends RecyclerView.ViewHolder {
    public final B binding;

    public BaseViewHolder(B binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public abstract void bind(T item);

    public Context getContext() {
        return itemView.getContext();
    }
}
