package app.widget.configuration;

public interface PrefsVisitor {
    void visit(FeedListFragment feedListFragment);
}
