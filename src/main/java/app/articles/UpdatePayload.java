package app.articles;

/**
 * The change payload "the article behind this row was updated" (its download finished), with which the
 * article list's observers ask the adapter to redraw the row.
 */
public final class UpdatePayload {
    public static final UpdatePayload INSTANCE = new UpdatePayload();

    private UpdatePayload() {
    }
}
