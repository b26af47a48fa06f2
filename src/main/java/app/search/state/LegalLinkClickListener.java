/*
 * Click listener for search result rows, whose action is fixed by kind at construction. It acts
 * only when the holder's binding position is not -1 (RecyclerView.NO_POSITION). It then either
 * pushes the FeedEvent at that position of the adapter's current list to itemClicks, or pushes a
 * fixed legal page address to queryEvents. The position check skips clicks on rows that are no
 * longer bound, so getCurrentList().get is never called with -1.
 */
package app.search.state;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import relays.FileQueue;

import runtime.Intrinsics;

public final class LegalLinkClickListener implements View.OnClickListener {
  public final int kind;
  public final SearchFeedsAdapter.SearchOnlineViewHolder holder;
  public final SearchFeedsAdapter owner;

  public LegalLinkClickListener(final SearchFeedsAdapter.SearchOnlineViewHolder holder, SearchFeedsAdapter owner, int kind) {
    this.kind = kind;
    this.holder = holder;
    this.owner = owner;
  }

  // kind 0 emits the clicked result, 1 opens the legal page, anything else the privacy page.
  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0: {
        final RecyclerView.ViewHolder holder = this.holder;
        final SearchFeedsAdapter owner = this.owner;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(owner, "this$1");
        if (holder.getBindingAdapterPosition() != -1) {
          final FileQueue<FeedEvent> itemClicks = owner.itemClicks;
          final int position = holder.getBindingAdapterPosition();
          itemClicks.accept(owner.getCurrentList().get(position));
        }
        return;
      }
      case 1: {
        final RecyclerView.ViewHolder holder = this.holder;
        final SearchFeedsAdapter owner = this.owner;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(owner, "this$1");
        if (holder.getBindingAdapterPosition() != -1) {
          // The page address goes out as a plain string through queryEvents. Opening it is left to
          // whatever subscribes to that stream.
          owner.queryEvents.accept("https://feedly.com/i/legal");
        }
        return;
      }
      default: {
        final RecyclerView.ViewHolder holder = this.holder;
        final SearchFeedsAdapter owner = this.owner;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(owner, "this$1");
        if (holder.getBindingAdapterPosition() != -1) {
          // Same guard as kind 1, with the privacy page address.
          owner.queryEvents.accept("https://feedly.com/i/legal/privacy");
        }
        return;
      }
    }
  }
}
