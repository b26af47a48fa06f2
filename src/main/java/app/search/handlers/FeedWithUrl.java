/*
 * Pairs a feed's name with its URL as a value object. Both fields must be non-null, and equality,
 * hash and text form all use the two of them.
 */
package app.search.handlers;

import kotlin.jvm.internal.Intrinsics;

/*
 * A feed's name together with its URL.
 */
public final class FeedWithUrl {

    public final String feedName;

    public final String feedUrl;

    public FeedWithUrl(String feedName, String feedUrl) {
        Intrinsics.checkNotNullParameter(feedName, "feedName");
        Intrinsics.checkNotNullParameter(feedUrl, "feedUrl");
        this.feedName = feedName;
        this.feedUrl = feedUrl;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof FeedWithUrl)) {
            return false;
        }
        FeedWithUrl other = (FeedWithUrl) object;
        if (!Intrinsics.areEqual(this.feedName, other.feedName)) {
            return false;
        }
        if (Intrinsics.areEqual(this.feedUrl, other.feedUrl)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares, so equal objects hash alike; for a
        // name hash of 2 and a URL hash of 5 the result is 5 + 2 * 31 = 67.
        return this.feedUrl.hashCode() + (this.feedName.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "FeedWithUrl(feedName=" + this.feedName + ", feedUrl="
                + this.feedUrl + ')';
    }
}
