package sheet;

import android.content.SharedPreferences;
import android.view.View;

import com.dradedex.plenary.R;

import app.click.ClickTarget;
import app.ui.sheet.BaseListAdapter;
import relays.FileQueue;

/**
 * A {@link BaseListAdapter} whose rows hand their clicks to the adapter: a clicked item goes out on
 * {@link #selectionChanges}. Rows fall into place as they first appear when {@code animate} is set and list
 * animation is on in the settings.
 */
public abstract class SheetListAdapter<T, VH extends SheetViewHolder<T>> extends BaseListAdapter<T, VH>
        implements ClickTarget {
    public final FileQueue<T> selectionChanges = new FileQueue<>();

    /** {@code unusedOffset} and {@code defaults} are kept from the callers' form (Kotlin default-argument flags). */
    public SheetListAdapter(int layoutRes, boolean animate, int unusedOffset, SharedPreferences prefs, int defaults) {
        super(layoutRes, false, animate ? R.anim.item_animation_fall_down : 0, prefs, defaults);
    }

    @Override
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
}
