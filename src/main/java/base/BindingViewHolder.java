package base;

import androidx.viewbinding.ViewBinding;

/** A row holder of a {@link BindingItemAdapter}: the list sheets' {@link app.ui.sheet.BindingViewHolder}. */
public abstract class BindingViewHolder<T, B extends ViewBinding> extends app.ui.sheet.BindingViewHolder<T, B> {
    public BindingViewHolder(B binding) {
        super(binding);
    }
}
