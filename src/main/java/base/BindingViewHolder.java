package base;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** A view holder over a view binding; {@link #bind} shows one item. */
public abstract class BindingViewHolder<T, B extends ViewBinding> extends RecyclerView.ViewHolder {
    public final B binding;

    /** The item shown, set by {@link BindingItemAdapter} before {@link #bind}. */
    public Object item;

    public BindingViewHolder(B binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public abstract void bind(Object item);
}
