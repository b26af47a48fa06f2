/*
 * List entry for one FeedSource shown as a site row; the adapter and the click consumer read
 * popularSite directly.
 */
package app.assistant;

import com.dradedex.mrga.feature.assistant.list.FeedSource;

public final class PopularSiteItem extends AssistantItem {
    public final FeedSource popularSite;

    public PopularSiteItem(FeedSource popularSite) {
        super(null);
        this.popularSite = popularSite;
    }

    /** The site (Kotlin callers name it {@code site}). */
    public FeedSource getSite() {
        return popularSite;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PopularSiteItem)) {
            return false;
        }
        PopularSiteItem other = (PopularSiteItem) o;
        // Compared with ==, so two items match only when they hold the same FeedSource instance;
        // hashCode uses that same source, keeping equal items in the same hash bucket.
        return popularSite == other.popularSite;
    }

    @Override
    public int hashCode() {
        return popularSite.hashCode();
    }

    @Override
    public String toString() {
        return "Assistant(popularSite=" + popularSite + ')';
    }
}
