/*
 * Turns a click signal from one view in a saved-article row into a UiEvent on the adapter's
 * clickRelay. The type given at construction picks the event: 0 Share, 1 Favorite, 2 Tag, and
 * anything else ItemClick. Every branch ignores clicks while the holder has no adapter position.
 */
package app.saved.list;

import entity.SavedArticle;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class RecyclerClickConsumer implements af.f_2 {
    public final int type;
    public final SavedArticlesAdapter.BaseViewHolder holder;
    public final SavedArticlesAdapter adapter;

    public RecyclerClickConsumer(SavedArticlesAdapter.BaseViewHolder holder, SavedArticlesAdapter adapter, int type) {
        this.type = type;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void e(Object object) {
        switch (type) {
            case 0: {
                SavedArticlesAdapter.BaseViewHolder holder = this.holder;
                SavedArticlesAdapter adapter = this.adapter;
                Unit unit = (Unit) object;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "this$1");
                // -1 is RecyclerView.NO_POSITION, which holds while a row is being removed or
                // rebound, so the click is dropped.
                if (holder.getAdapterPosition() != -1) {
                    s9.c_2<UiEvent> relay = adapter.clickRelay;
                    SavedArticle item = adapter.getItem(holder.getAdapterPosition());
                    Intrinsics.checkNotNullExpressionValue(item, "getItem(adapterPosition)");
                    relay.e(new UiEvent.Share(item));
                }

                return;
            }
            case 1: {
                SavedArticlesAdapter.BaseViewHolder holder = this.holder;
                SavedArticlesAdapter adapter = this.adapter;
                Unit unit = (Unit) object;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "this$1");
                if (holder.getAdapterPosition() != -1) {
                    // Favorite carries a position rather than the item. It is emitted before the
                    // icon is updated.
                    adapter.clickRelay.e(new UiEvent.Favorite(holder.getAdapterPosition()));
                    SavedArticle item = adapter.getItem(holder.getAdapterPosition());
                    // The icon shows the opposite of the item's current selected flag. The burst
                    // animation plays only when a row turns favorite, not when it is unfavorited.
                    boolean z = !item.selected;
                    holder.getFavoriteIcon().setSelected(z);
                    if (z) {
                        holder.getBangFavorite().playAnimation();
                    }
                }

                return;
            }
            case 2: {
                SavedArticlesAdapter.BaseViewHolder holder = this.holder;
                SavedArticlesAdapter adapter = this.adapter;
                Unit unit = (Unit) object;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "this$1");
                if (holder.getAdapterPosition() != -1) {
                    s9.c_2<UiEvent> relay = adapter.clickRelay;
                    SavedArticle item = adapter.getItem(holder.getAdapterPosition());
                    Intrinsics.checkNotNullExpressionValue(item, "getItem(adapterPosition)");
                    relay.e(new UiEvent.Tag(item));
                }

                return;
            }
            default: {
                SavedArticlesAdapter.BaseViewHolder holder = this.holder;
                SavedArticlesAdapter adapter = this.adapter;
                Unit unit = (Unit) object;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "this$1");
                if (holder.getAdapterPosition() != -1) {
                    s9.c_2<UiEvent> relay = adapter.clickRelay;
                    int position = holder.getAdapterPosition();
                    // A plain row click sends only the position, so a receiver must look up the
                    // item itself.
                    relay.e(new UiEvent.ItemClick(position));
                }

                return;
            }
        }
    }
}
