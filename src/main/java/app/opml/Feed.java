/*
 * Holds one feed parsed from OPML: its display name, feed URL, whether it is picked for import,
 * and its category and feed ids. All five fields are compared in equals and folded into hashCode.
 * subscribed and the two ids are mutable, so toggling subscribed changes both results.
 */
package app.opml;

import kotlin.jvm.internal.Intrinsics;


public final class Feed {

    public final String name;
    public final String feedUrl;
    /**
     * Flipped in place by OpmlFeedAdapter when the feed's row is tapped.
     */
    public boolean subscribed;

    public long categoryId;

    public long feedId;

    /**
     * defaults 28 (4 | 8 | 0x10), as OpmlParser passes, yields subscribed true, categoryId -1 and
     * feedId -1 whatever the other arguments are, while defaults 0 keeps all three arguments.
     */
    public Feed(String name, String feedUrl, boolean subscribed, long categoryId, long feedId, int defaults) {
        // set bits in defaults replace the matching argument by its default value
        boolean isSubscribed = (defaults & 4) != 0 ? true : subscribed;
        long category = (defaults & 8) != 0 ? -1L : categoryId;
        long id = (defaults & 0x10) != 0 ? -1L : feedId;
        this.name = name;
        this.feedUrl = feedUrl;
        this.subscribed = isSubscribed;
        this.categoryId = category;
        this.feedId = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof Feed))
            return false;
        Feed feed = (Feed) o;
        return Intrinsics.areEqual(name, feed.name) &&
                Intrinsics.areEqual(feedUrl, feed.feedUrl) &&
                subscribed == feed.subscribed &&
                categoryId == feed.categoryId &&
                feedId == feed.feedId;
    }

    @Override
    public int hashCode() {
        int result = name.hashCode() * 31;
        result = (feedUrl.hashCode() + result) * 31;
        result = (result + (subscribed ? 1 : 0)) * 31;
        result = (result + (int) (categoryId ^ (categoryId >>> 32))) * 31;
        result = result + (int) (feedId ^ (feedId >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "Feed(name=" + name + ", feedUrl=" + feedUrl  + ", subscribed=" +
                subscribed  + ", categoryId=" + categoryId + ", feedId=" + feedId  + ')';
    }

}
