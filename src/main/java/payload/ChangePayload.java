package payload;

/** What changed in a list row, so that the row redraws only that part. */
public enum ChangePayload {
    /** The article was marked read or unread. */
    READ_STATE
}
