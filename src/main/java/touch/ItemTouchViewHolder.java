package touch;

/** A row that shows when it is picked up for a drag and when it is let go. */
public interface ItemTouchViewHolder {
    /** The row was picked up; {@code actionState} is ItemTouchHelper's (2 = drag). */
    void onItemSelected(int actionState);

    /** The row was let go. */
    void onItemClear();
}
