package app.articles;

/** The list-item change payload "only the read state changed" (ArticleDiffCallback, ArticlesAdapter). */
public final class ReadChange {
    public static final ReadChange INSTANCE = new ReadChange();

    private ReadChange() {
    }
}
