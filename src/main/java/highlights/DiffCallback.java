package highlights;

import androidx.recyclerview.widget.DiffUtil;

import entity.FeedEntity;
import notifications.NotificationPayload;

/**
 * Compares the feeds of the notification settings' list (kind 1): a feed is the same item when its id is, and
 * when only its notification switch changed the row is rebound with {@link NotificationPayload#NOTIF_CHANGED}.
 */
public final class DiffCallback extends DiffUtil.ItemCallback<FeedEntity> {
    public final int kind;

    public DiffCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean areItemsTheSame(FeedEntity oldItem, FeedEntity newItem) {
        return oldItem.id == newItem.id;
    }

    @Override
    public boolean areContentsTheSame(FeedEntity oldItem, FeedEntity newItem) {
        return oldItem.equals(newItem);
    }

    @Override
    public Object getChangePayload(FeedEntity oldItem, FeedEntity newItem) {
        return oldItem.isNotifEnabled != newItem.isNotifEnabled ? NotificationPayload.NOTIF_CHANGED : null;
    }
}
