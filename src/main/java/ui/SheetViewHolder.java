package ui;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** A row of a {@link SheetAdapter}: holds its view binding and shows one item. */
public abstract class SheetViewHolder<T, B extends ViewBinding> extends RecyclerView.ViewHolder {
    public final B binding;

    public SheetViewHolder(B binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public abstract void bind(T item);
}
