package app.articles;

/** The list-item change payload "only the selected state changed" (ArticleDiffCallback, ArticlesAdapter). */
public final class SelectedChange {
    public static final SelectedChange INSTANCE = new SelectedChange();

    private SelectedChange() {
    }

    /** The observers' {@link SelectionPayload} stands for the same change. */
    @Override
    public boolean equals(Object other) {
        return other == this || other instanceof SelectionPayload;
    }

    @Override
    public int hashCode() {
        return SelectedChange.class.hashCode();
    }
}
