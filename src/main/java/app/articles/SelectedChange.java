package app.articles;

/** The list-item change payload "only the selected state changed" (ArticleDiffCallback, ArticlesAdapter). */
public final class SelectedChange {
    public static final SelectedChange INSTANCE = new SelectedChange();

    private SelectedChange() {
    }
}
