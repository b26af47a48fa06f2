package app.ui.sheet;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.dradedex.plenary.R;

import java.util.ArrayList;
import java.util.List;

import app.util2.ReaderPrefs;

/**
 * A list of items shown with one layout; the subclass makes the holder for an inflated item view.
 * Items fall into place as they first appear when {@code animate} is set and list animation is on.
 */
public abstract class SheetAdapter<T, VH extends SheetViewHolder> extends RecyclerView.Adapter<SheetViewHolder<T>> {
    private final int layoutRes;
    private final boolean animate;
    private final SharedPreferences prefs;
    private final List<T> items = new ArrayList<>();
    private int lastAnimated = -1;

    /** {@code unusedOffset} and {@code defaults} are kept from the callers' form (Kotlin default-argument flags). */
    public SheetAdapter(int layoutRes, boolean animate, int unusedOffset, SharedPreferences prefs, int defaults) {
        this.layoutRes = layoutRes;
        this.animate = animate;
        this.prefs = prefs;
    }

    public abstract SheetViewHolder<T> onCreateViewHolder(View view);

    public void submitList(List<T> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public SheetViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(SheetViewHolder<T> holder, int position) {
        holder.bind(items.get(position));
        if (animate && position > lastAnimated && ReaderPrefs.isListAnimEnabled(prefs)) {
            holder.itemView.startAnimation(AnimationUtils.loadAnimation(holder.getContext(), R.anim.item_animation_fall_down));
            lastAnimated = position;
        }
    }
}
