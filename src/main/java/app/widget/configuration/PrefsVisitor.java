package app.widget.configuration;

/**
 * Implementers supply only visit; the default inject forwards to it unchanged.
 */
public interface PrefsVisitor {
    void visit(FeedListFragment feedListFragment);

    /** Injects the widget feed list fragment (the Hilt base's name for {@link #visit}). */
    default void inject(FeedListFragment feedListFragment) {
        visit(feedListFragment);
    }
}
