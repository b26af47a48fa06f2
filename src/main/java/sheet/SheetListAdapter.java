package sheet;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.ListAdapter;

import com.dradedex.plenary.R;

import app.click.ClickTarget;
import app.ui.sheet.BaseListAdapter;
import app.util2.ReaderPrefs;
import relays.FileQueue;

/**
 * A list of items (told apart by their keys) shown with one layout, whose rows hand their clicks to the
 * adapter: a clicked item goes out on {@link #selectionChanges}. The subclass makes the holder for an inflated item view. Rows fall into place
 * as they first appear when {@code animate} is set and list animation is on in the settings.
 */
public abstract class SheetListAdapter<T, VH extends SheetViewHolder<T>> extends ListAdapter<T, SheetViewHolder<T>>
        implements ClickTarget {
    public final FileQueue<T> selectionChanges = new FileQueue<>();
    private final int layoutRes;
    private final boolean animate;
    private final SharedPreferences prefs;
    private int lastAnimated = -1;

    /** {@code unusedOffset} and {@code defaults} are kept from the callers' form (Kotlin default-argument flags). */
    public SheetListAdapter(int layoutRes, boolean animate, int unusedOffset, SharedPreferences prefs, int defaults) {
        super(new BaseListAdapter.KeyedDiff<T>());
        this.layoutRes = layoutRes;
        this.animate = animate;
        this.prefs = prefs;
    }

    public abstract SheetViewHolder<T> createViewHolder(View view);

    /** A row's click: the subclass may change the item first; then it goes out on {@link #selectionChanges}. */
    protected void onItemClicked(T item) {
        selectionChanges.accept(item);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onClicked(Object clicked) {
        onItemClicked((T) clicked);
    }

    @Override
    public SheetViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(SheetViewHolder<T> holder, int position) {
        holder.bind(getItem(position));
        if (animate && position > lastAnimated && ReaderPrefs.isListAnimEnabled(prefs)) {
            holder.itemView.startAnimation(AnimationUtils.loadAnimation(holder.itemView.getContext(), R.anim.item_animation_fall_down));
            lastAnimated = position;
        }
    }
}
