package app.articles;

/** The list-item change payload "only the saved state changed" (ArticleDiffCallback, ArticlesAdapter). */
public final class SavedChange {
    public static final SavedChange INSTANCE = new SavedChange();

    private SavedChange() {
    }
}
