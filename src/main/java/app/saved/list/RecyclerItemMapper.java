package app.saved.list;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class RecyclerItemMapper implements io.reactivex.rxjava3.functions.Predicate, io.reactivex.rxjava3.functions.Function {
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
        return holder.getAdapterPosition();
    }

    @Override
    public boolean f(Object object) {
        SavedArticlesAdapter.BaseViewHolder holder = this.holder;
        Unit unit = (Unit) object;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(unit, "it");
        return (holder.getAdapterPosition() != -1) ? true : false;
    }
}
