/*
 * Turns a click on a feed row into a FeedEvent on the adapter's events consumer: type 0 sends an
 * EditEvent and any other type sends a ViewEvent. The adapter splits the flat binding position
 * into a group (category) index and a child (feed) index, which pick the feed from
 * adapter.categories.
 */
package app.subscriptions;

import android.view.View;

public final class FeedClickListener implements View.OnClickListener {
    public final int type;

    public final FeedAdapter adapter;

    public final FeedAdapter.FeedViewHolder holder;

    public FeedClickListener(FeedAdapter.FeedViewHolder holder, FeedAdapter adapter, int i) {
        this.type = i;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                FeedAdapter.FeedViewHolder holder = this.holder;
                FeedAdapter adapter = this.adapter;
                // -1 means the holder has no adapter position
                if (holder.getBindingAdapterPosition() != -1) {
                    // Both indexes come from the position at click time; they must fall inside
                    // categories and that category's feeds, or get throws
                    // IndexOutOfBoundsException.
                    int groupPosition = adapter.getGroupPosition(holder.getBindingAdapterPosition());
                    int childPosition = adapter.getChildPosition(holder.getBindingAdapterPosition());
                    adapter.events.accept(new FeedAdapter.FeedEvent.EditEvent(adapter.categories.get(groupPosition).feeds.get(childPosition)));
                    return;
                }
                return;
            default:
                FeedAdapter.FeedViewHolder holder2 = this.holder;
                FeedAdapter adapter2 = this.adapter;
                if (holder2.getBindingAdapterPosition() != -1) {
                    int groupPosition2 = adapter2.getGroupPosition(holder2.getBindingAdapterPosition());
                    int childPosition2 = adapter2.getChildPosition(holder2.getBindingAdapterPosition());
                    adapter2.events.accept(new FeedAdapter.FeedEvent.ViewEvent(adapter2.categories.get(groupPosition2).feeds.get(childPosition2)));
                    return;
                }
                return;
        }
    }
}
