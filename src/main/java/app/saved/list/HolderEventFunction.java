package app.saved.list;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

/**
 * The saved list's long clicks on a row: {@code type} 0 maps a click to the row's position, 1 lets only
 * positions of rows still in the list through (not {@code NO_POSITION}).
 */
public final class HolderEventFunction implements Function<Object, Object>, Predicate<Object> {
    public final SavedArticlesAdapter.BaseViewHolder holder;
    public final int type;

    public HolderEventFunction(SavedArticlesAdapter.BaseViewHolder holder, int type) {
        this.holder = holder;
        this.type = type;
    }

    @Override
    public Object apply(Object click) {
        return holder.getAdapterPosition();
    }

    @Override
    public boolean test(Object position) {
        return ((Integer) position) != -1;
    }
}
