package app.feeds;

/** Hilt's injector for {@link FeedOptionsFragment} (the fragment component implements it). */
public interface FeedOptionsInjector {
    void injectFeedOptionsFragment(FeedOptionsFragment fragment);
}
