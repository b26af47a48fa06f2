package app.ui.sheet;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.rxjava3.processors.PublishProcessor;

import java.util.Objects;

import app.util2.ReaderPrefs;

/**
 * A list adapter with one item layout: the subclass makes the holder for an inflated item view. Lists are
 * compared item by item ({@link Keyed} items by their key); items fall into place with {@code animRes} as
 * they first appear when list animation is on.
 */
public abstract class BaseListAdapter<T, VH extends BaseViewHolder> extends ListAdapter<T, BaseViewHolder<T>> {
    private final int layoutRes;
    private final int animRes;
    private final SharedPreferences prefs;
    private int lastAnimated = -1;

    /** The tapped items (the whole row is the tap target unless its holder handles taps itself). */
    public final PublishProcessor<T> itemClicks = PublishProcessor.create();

    /** {@code defaults} is kept from the callers' form (Kotlin default-argument flags). */
    public BaseListAdapter(int layoutRes, boolean unused, int animRes, SharedPreferences prefs, int defaults) {
        super(new KeyedDiff<T>());
        this.layoutRes = layoutRes;
        this.animRes = animRes;
        this.prefs = prefs;
    }

    public abstract BaseViewHolder<T> createViewHolder(View view);

    @NonNull
    @Override
    public BaseViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder<T> holder = createViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
        if (!holder.itemView.hasOnClickListeners()) {
            holder.itemView.setOnClickListener(v -> {
                int position = holder.getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    itemClicks.onNext(getItem(position));
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<T> holder, int position) {
        holder.bind(getItem(position));
        if (animRes != 0 && position > lastAnimated && prefs != null && ReaderPrefs.isListAnimEnabled(prefs)) {
            holder.itemView.startAnimation(AnimationUtils.loadAnimation(holder.getContext(), animRes));
            lastAnimated = position;
        }
    }

    /** Compares list items: {@link Keyed} items by their key, the others by equality. */
    public static final class KeyedDiff<T> extends DiffUtil.ItemCallback<T> {
        @Override
        public boolean areItemsTheSame(@NonNull T oldItem, @NonNull T newItem) {
            if (oldItem instanceof Keyed && newItem instanceof Keyed) {
                return Objects.equals(((Keyed) oldItem).key(), ((Keyed) newItem).key());
            }
            return oldItem.equals(newItem);
        }

        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(@NonNull T oldItem, @NonNull T newItem) {
            return oldItem.equals(newItem);
        }
    }
}
