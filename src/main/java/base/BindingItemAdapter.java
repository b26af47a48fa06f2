package base;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.viewbinding.ViewBinding;

import app.ui.sheet.BaseListAdapter;
import app.ui.sheet.BindingListAdapter;

/**
 * The list sheets' {@link BindingListAdapter} under the name the language list extends: the subclass makes
 * its rows in {@link #onCreateViewHolder(ViewGroup, LayoutInflater)}. Items with the same key are the same
 * item; when only their content differs (a pick list changes only by its selection) the row gets the
 * {@link ItemPayload#SELECTION} payload instead of a full rebind.
 */
public abstract class BindingItemAdapter<T, B extends ViewBinding, VH extends BindingViewHolder<T, B>>
        extends BindingListAdapter<T, B, VH> {

    public BindingItemAdapter(boolean hasStableIds, int viewType, SharedPreferences prefs, int defaultsMask) {
        super(hasStableIds, viewType, prefs, defaultsMask, new SelectionDiff<T>());
    }

    /** Inflates and binds the view of one row. */
    public abstract BindingViewHolder<T, B> onCreateViewHolder(ViewGroup parent, LayoutInflater inflater);

    @Override
    public app.ui.sheet.BindingViewHolder<T, B> createHolder(ViewGroup parent, LayoutInflater inflater) {
        return onCreateViewHolder(parent, inflater);
    }

    /** The keyed comparison; a kept item whose content changed carries {@link ItemPayload#SELECTION}. */
    static final class SelectionDiff<T> extends DiffUtil.ItemCallback<T> {
        private final BaseListAdapter.KeyedDiff<T> keyed = new BaseListAdapter.KeyedDiff<>();

        @Override
        public boolean areItemsTheSame(@NonNull T oldItem, @NonNull T newItem) {
            return keyed.areItemsTheSame(oldItem, newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull T oldItem, @NonNull T newItem) {
            return keyed.areContentsTheSame(oldItem, newItem);
        }

        @Override
        public Object getChangePayload(@NonNull T oldItem, @NonNull T newItem) {
            return ItemPayload.SELECTION;
        }
    }
}
