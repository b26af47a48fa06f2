package auth;

/**
 * Injects the dependencies of the auth dialog.
 */
public interface AuthDialogInjector {
    /**
     * Called at most once per fragment, from BaseAuthDialogFragment.inject during onAttach.
     */
    void inject(RssErrorDialogFragment fragment);
}
