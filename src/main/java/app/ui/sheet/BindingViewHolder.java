package app.ui.sheet;

import androidx.viewbinding.ViewBinding;

/** A holder of one list row shown through its view binding; {@link #bind} shows an item in it. */
public abstract class BindingViewHolder<T, B extends ViewBinding> extends BaseViewHolder<T> {
    public final B binding;

    public BindingViewHolder(B binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
