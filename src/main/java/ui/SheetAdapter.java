package ui;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

import app.util2.ReaderPrefs;

/**
 * A list of items shown through view-binding rows; rows coming into view for the first time play the
 * given animation when list animations are on in the settings.
 */
public abstract class SheetAdapter<T, B extends ViewBinding, VH extends SheetViewHolder<T, B>>
        extends RecyclerView.Adapter<SheetViewHolder<T, B>> {
    public final boolean stableIds;
    public final int animationRes;
    public final SharedPreferences preferences;
    public List<T> items = new ArrayList<>();
    private int lastAnimatedPosition = -1;

    /** Bit 1 of {@code defaults} leaves {@code stableIds} at its default, false. */
    public SheetAdapter(boolean stableIds, int animationRes, SharedPreferences preferences, int defaults) {
        this.stableIds = (defaults & 1) == 0 && stableIds;
        this.animationRes = animationRes;
        this.preferences = preferences;
    }

    public abstract SheetViewHolder<T, B> onCreateViewHolder(ViewGroup parent, LayoutInflater inflater);

    public void submitList(List<T> newItems) {
        items = new ArrayList<>(newItems);
        lastAnimatedPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public SheetViewHolder<T, B> onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent, LayoutInflater.from(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(SheetViewHolder<T, B> holder, int position) {
        holder.bind(items.get(position));
        if (ReaderPrefs.isListAnimEnabled(preferences) && position > lastAnimatedPosition) {
            holder.itemView.startAnimation(AnimationUtils.loadAnimation(holder.itemView.getContext(), animationRes));
            lastAnimatedPosition = position;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
