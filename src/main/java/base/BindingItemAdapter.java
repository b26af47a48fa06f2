package base;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxrelay3.PublishRelay;

import java.util.Objects;

import app.ui.sheet.Keyed;

/**
 * A list adapter of {@link Keyed} items shown through view bindings. Items with the same key are the same
 * item; when only their content differs the change is handed on as {@link ItemPayload#SELECTION}, so a
 * holder can update its check mark without redrawing. Taps on an item go to {@link #itemClicks}.
 */
public abstract class BindingItemAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {
    /** Bit of {@code defaultsMask}: {@code hasStableIds} takes its default (stable ids). */
    public static final int DEFAULT_STABLE_IDS = 1;
    /** Bit of {@code defaultsMask}: {@code viewType} takes its default (0). */
    public static final int DEFAULT_VIEW_TYPE = 2;

    public final SharedPreferences prefs;
    public final int viewType;
    public final PublishRelay<Object> itemClicks = PublishRelay.create();

    /**
     * @param hasStableIds whether items keep their ids (from their keys) across changes
     * @param viewType the view type of every item
     * @param prefs the app's preferences (list settings)
     * @param defaultsMask which of the first two arguments take their defaults ({@link #DEFAULT_STABLE_IDS},
     *                     {@link #DEFAULT_VIEW_TYPE}), as Kotlin callers with default arguments pass them
     */
    public BindingItemAdapter(boolean hasStableIds, int viewType, SharedPreferences prefs, int defaultsMask) {
        super(new KeyedDiff());
        this.prefs = prefs;
        this.viewType = (defaultsMask & DEFAULT_VIEW_TYPE) != 0 ? 0 : viewType;
        setHasStableIds((defaultsMask & DEFAULT_STABLE_IDS) != 0 || hasStableIds);
    }

    /** Makes the holder of one item. */
    public abstract BindingViewHolder onCreateViewHolder(ViewGroup parent, LayoutInflater inflater);

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BindingViewHolder holder = onCreateViewHolder(parent, LayoutInflater.from(parent.getContext()));
        holder.itemView.setOnClickListener(v -> {
            if (holder.item != null) {
                itemClicks.accept(holder.item);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BindingViewHolder bindingHolder = (BindingViewHolder) holder;
        Object item = getItem(position);
        bindingHolder.item = item;
        bindingHolder.bind(item);
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public long getItemId(int position) {
        return hasStableIds() ? ((Keyed) getItem(position)).key().hashCode() : RecyclerView.NO_ID;
    }

    /** Same key = same item; a change within it is a selection change. */
    static final class KeyedDiff extends DiffUtil.ItemCallback<Object> {
        @Override
        public boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
            return Objects.equals(((Keyed) oldItem).key(), ((Keyed) newItem).key());
        }

        @Override
        public boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public Object getChangePayload(@NonNull Object oldItem, @NonNull Object newItem) {
            return ItemPayload.SELECTION;
        }
    }
}
