package app.saved;

/**
 * SavedFragmentInjector allows us to inject the Saved Fragment
 */
public interface SavedFragmentInjector {
    /**
     * Injects the dependencies of the given {@link SavedFragment}.
     */
    void injectSavedFragment(SavedFragment fragment);
}
