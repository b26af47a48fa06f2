/*
 * Injection target that BaseFeedListFragment.injectOnce calls once per fragment.
 */
package feature.feedlist;

public interface FeedListDialogInjector {
    void inject(FeedListDialogFragment fragment);
}
