/*
 * Forwards a click on a feed row to FeedViewHolder.toggleFeed with the holder's current binding
 * position; either value of type leads to the same call.
 */
package app.subscriptions;

import android.view.View;

public final class CategoryClickListener implements View.OnClickListener {
    public final int type;

    public final FeedAdapter.FeedViewHolder holder;

    public CategoryClickListener(FeedAdapter.FeedViewHolder holder, int i) {
        this.type = i;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                FeedAdapter.FeedViewHolder holder = this.holder;
                // -1 means the holder has no adapter position
                if (holder.getBindingAdapterPosition() != -1) {
                    // The position is read at click time rather than kept from bind time, so it
                    // stays correct after rows above it are inserted or removed.
                    holder.toggleFeed(holder.getBindingAdapterPosition());
                    return;
                }
                return;
            default:
                FeedAdapter.FeedViewHolder holder2 = this.holder;
                if (holder2.getBindingAdapterPosition() != -1) {
                    holder2.toggleFeed(holder2.getBindingAdapterPosition());
                    return;
                }
                return;
        }
    }
}
