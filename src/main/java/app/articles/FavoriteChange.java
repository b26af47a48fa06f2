package app.articles;

/** The list-item change payload "only the favorite state changed" (ArticleDiffCallback, ArticlesAdapter). */
public final class FavoriteChange {
    public static final FavoriteChange INSTANCE = new FavoriteChange();

    private FavoriteChange() {
    }
}
