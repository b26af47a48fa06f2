package app.ui.sheet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

import app.widget.configuration.FeedListItem;

/**
 * Tells the categories and feeds of the widget configuration's source list apart: one item per key and
 * kind; an item whose selection changed is the same item with new contents.
 */
public final class FeedDiffCallback extends DiffUtil.ItemCallback<FeedListItem> {
    @Override
    public boolean areItemsTheSame(@NonNull FeedListItem oldItem, @NonNull FeedListItem newItem) {
        return oldItem.getClass() == newItem.getClass() && Objects.equals(oldItem.key(), newItem.key());
    }

    @Override
    public boolean areContentsTheSame(@NonNull FeedListItem oldItem, @NonNull FeedListItem newItem) {
        return oldItem.equals(newItem);
    }
}
