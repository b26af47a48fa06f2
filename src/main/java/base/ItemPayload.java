package base;

/** What changed in a list item, handed to the view holder so that it redraws only that part. */
public enum ItemPayload {
    /** Only the item's selection changed (its key and the rest of its content are the same). */
    SELECTION
}
