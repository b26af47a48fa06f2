package touch;

/**
 * A list row that reacts while an {@link androidx.recyclerview.widget.ItemTouchHelper} drags or swipes it:
 * told when it is picked up and when it is let go.
 */
public interface ItemTouchViewHolder {
    void onItemSelected(int actionState);

    void onItemClear();
}
