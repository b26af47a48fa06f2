package touch;

/** An adapter whose rows the user can drag into another order (see {@link DragItemCallback}). */
public interface ItemTouchHelperAdapter {
    /** The row at {@code fromPosition} was dragged onto {@code toPosition}. */
    boolean onItemMove(int fromPosition, int toPosition);

    /** The rows from {@code positionStart} on changed place. */
    void onItemRangeChanged(int positionStart, int itemCount);
}
