/*
 * Declares the call that injects a FeedFragment, which BaseHiltFragment.injectIfNeeded uses.
 */
package app.feed.backup;

public interface FeedFragmentInjector {
    void injectFragment(FeedFragment fragment);
}
