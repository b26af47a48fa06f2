package app.saved.list;

/** The change of a saved article's favourite state: its row redraws only the favourite icon. */
public final class FavoritePayload {
    public static final FavoritePayload INSTANCE = new FavoritePayload();

    private FavoritePayload() {
    }
}
