package app.ui.sheet.binding;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ListAdapter;
import androidx.viewbinding.ViewBinding;

import app.ui.sheet.BaseListAdapter;
import app.util2.ReaderPrefs;

/**
 * A list adapter whose subclass inflates each item's view binding (the Substack screens' lists): items are
 * compared by their key when they have one, and fall into place with {@code animRes} as they first appear
 * when list animation is on. The Substack adapters name this pair {@code app.ui.sheet.BaseAdapter} and
 * {@code BaseViewHolder}, names other screens already use for the one-layout pair.
 */
public abstract class BaseAdapter<T, B extends ViewBinding, VH extends BaseViewHolder<T, B>>
        extends ListAdapter<T, BaseViewHolder<T, B>> {
    private final int animRes;
    private final SharedPreferences prefs;
    private int lastAnimated = -1;

    /** {@code unused} and {@code defaults} are kept from the callers' form (Kotlin default-argument flags). */
    public BaseAdapter(boolean unused, int animRes, SharedPreferences prefs, int defaults) {
        super(new BaseListAdapter.KeyedDiff<T>());
        this.animRes = animRes;
        this.prefs = prefs;
    }

    public abstract BaseViewHolder<T, B> onCreateViewHolder(ViewGroup parent, LayoutInflater inflater);

    @NonNull
    @Override
    public BaseViewHolder<T, B> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent, LayoutInflater.from(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<T, B> holder, int position) {
        holder.bind(getItem(position));
        if (animRes != 0 && position > lastAnimated && prefs != null && ReaderPrefs.isListAnimEnabled(prefs)) {
            holder.itemView.startAnimation(AnimationUtils.loadAnimation(holder.getContext(), animRes));
            lastAnimated = position;
        }
    }
}
