/*
 * Adapts a row's click signal into its adapter position. f drops signals while the holder has no
 * position, and apply_2 maps a signal to the current position.
 */
package app.saved.list;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class RecyclerItemMapper implements af.k_2, af.j_2 {
    public final SavedArticlesAdapter.BaseViewHolder holder;

    public RecyclerItemMapper(SavedArticlesAdapter.BaseViewHolder holder, int type) {
        this.holder = holder;
    }

    @Override
    public Object apply_2(Object object) {
        SavedArticlesAdapter.BaseViewHolder holder = this.holder;
        Unit unit = (Unit) object;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(unit, "it");
        // This returns whatever the position is at call time, so calling f first keeps -1 out.
        return holder.getAdapterPosition();
    }

    @Override
    public boolean f(Object object) {
        SavedArticlesAdapter.BaseViewHolder holder = this.holder;
        Unit unit = (Unit) object;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(unit, "it");
        // The result is false for RecyclerView.NO_POSITION, which is -1.
        return (holder.getAdapterPosition() != -1) ? true : false;
    }
}
