package notifications;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * A click on a row of the notification settings' feed list (kind 0) or on its bell (kind 1): both toggle the
 * feed's notifications, so both pass the row's position on to the adapter's clicks.
 */
public final class FeedClickConsumer implements Consumer<Object> {
    public final NotificationFeedAdapter.FeedViewHolder holder;
    public final NotificationFeedAdapter adapter;
    public final int kind;

    public FeedClickConsumer(NotificationFeedAdapter.FeedViewHolder holder, NotificationFeedAdapter adapter, int kind) {
        this.holder = holder;
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void accept(Object click) {
        int position = holder.getBindingAdapterPosition();
        if (position != -1) {
            adapter.clicks.accept(position);
        }
    }
}
