package app.ui.sheet;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.reactivex.rxjava3.processors.PublishProcessor;

/**
 * A list adapter whose rows are view bindings (the feed list sheet): the subclass inflates and binds a row in
 * {@link #createHolder}. Lists are compared item by item ({@link Keyed} items by their key); a tap on a row
 * goes to {@link #itemClicks}.
 */
public abstract class BindingListAdapter<T, B extends ViewBinding, VH extends BindingViewHolder<T, B>>
        extends ListAdapter<T, BindingViewHolder<T, B>> {
    /** Bit of {@code defaultsMask}: {@code hasStableIds} takes its default (stable ids for keyed items). */
    public static final int DEFAULT_STABLE_IDS = 1;
    /** Bit of {@code defaultsMask}: {@code viewType} takes its default (0). */
    public static final int DEFAULT_VIEW_TYPE = 2;

    public final SharedPreferences prefs;
    public final int viewType;

    /** The tapped items. */
    public final PublishProcessor<T> itemClicks = PublishProcessor.create();

    /**
     * @param hasStableIds whether items keep their ids (from their keys) across changes
     * @param viewType the view type of every row
     * @param prefs the app's preferences
     * @param defaultsMask which of the first two arguments take their defaults, as Kotlin callers with default
     *                     arguments pass them
     */
    public BindingListAdapter(boolean hasStableIds, int viewType, SharedPreferences prefs, int defaultsMask) {
        this(hasStableIds, viewType, prefs, defaultsMask, new BaseListAdapter.KeyedDiff<T>());
    }

    /** As above, with the adapter's own comparison of items (one that hands on change payloads). */
    public BindingListAdapter(boolean hasStableIds, int viewType, SharedPreferences prefs, int defaultsMask,
                              androidx.recyclerview.widget.DiffUtil.ItemCallback<T> diff) {
        super(diff);
        this.prefs = prefs;
        this.viewType = (defaultsMask & DEFAULT_VIEW_TYPE) != 0 ? 0 : viewType;
        setHasStableIds((defaultsMask & DEFAULT_STABLE_IDS) != 0 || hasStableIds);
    }

    /** Inflates and binds the view of one row. */
    public abstract BindingViewHolder<T, B> createHolder(ViewGroup parent, LayoutInflater inflater);

    @NonNull
    @Override
    public BindingViewHolder<T, B> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BindingViewHolder<T, B> holder = createHolder(parent, LayoutInflater.from(parent.getContext()));
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                itemClicks.onNext(getItem(position));
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder<T, B> holder, int position) {
        holder.bind(getItem(position));
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public long getItemId(int position) {
        if (!hasStableIds()) {
            return RecyclerView.NO_ID;
        }
        Object item = getItem(position);
        if (item instanceof Keyed) {
            return ((Keyed) item).key().hashCode();
        }
        if (item instanceof KeyedItem) {
            return ((KeyedItem) item).key().hashCode();
        }
        return item.hashCode();
    }
}
