package app.articles;

/**
 * The change payload "only the row's selection changed", as the article list's observers hand it to the
 * adapter; the adapter takes it for {@link SelectedChange} and redraws only the selection mark.
 */
public final class SelectionPayload {
    public static final SelectionPayload INSTANCE = new SelectionPayload();

    private SelectionPayload() {
    }
}
