package app.saved.list;

/** Injects a page of the Saved tab's list (what {@link HiltFragmentBase} asks of its fragment component). */
public interface FragmentInjector {
    void inject(SavedArticlesFragment fragment);
}
