package app.ui.sheet;

import android.content.SharedPreferences;

/**
 * The list adapter of the feed-adding screens (recommended feeds, categories, newsletters): a
 * {@link BaseListAdapter} called with the four arguments those screens pass (item layout, a flag
 * kept from the callers' form, the item animation, the preferences that switch list animation).
 */
public abstract class BaseAdapter<T, VH extends BaseViewHolder> extends BaseListAdapter<T, VH> {
    public BaseAdapter(int layoutRes, boolean flag, int animRes, SharedPreferences prefs) {
        super(layoutRes, flag, animRes, prefs, 0);
    }
}
