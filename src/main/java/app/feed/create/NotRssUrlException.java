/*
 * Checked exception carrying a url; FeedInfoObserver turns it into the "Not a rss url" message.
 * The no-argument form stores an empty url.
 */
package app.feed.create;

import kotlin.jvm.internal.Intrinsics;

public final class NotRssUrlException extends Exception {
    public final String url;

    public NotRssUrlException() {
        super();
        Intrinsics.checkNotNullParameter("", "suggestionUrl");
        this.url = "";
    }

    public NotRssUrlException(String url) {
        this.url = url;
    }
}
