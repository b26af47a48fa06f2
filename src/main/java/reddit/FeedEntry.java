package reddit;

import java.util.Objects;

import app.ui.sheet.Keyed;

/**
 * A subreddit feed from the bundled {@code reddit_feeds.json}: what the Reddit assistant and the feed
 * search list (icon, title, description) and the RSS url that is subscribed to.
 */
public final class FeedEntry implements Keyed {
    public final String description;
    public final String iconUrl;
    public final String title;
    public final String url;

    public FeedEntry(String description, String iconUrl, String title, String url) {
        this.description = description;
        this.iconUrl = iconUrl;
        this.title = title;
        this.url = url;
    }

    @Override
    public Object key() {
        return url;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FeedEntry)) {
            return false;
        }
        FeedEntry that = (FeedEntry) other;
        return Objects.equals(description, that.description) && Objects.equals(iconUrl, that.iconUrl)
                && Objects.equals(title, that.title) && Objects.equals(url, that.url);
    }

    @Override
    public int hashCode() {
        return Objects.hash(description, iconUrl, title, url);
    }

    @Override
    public String toString() {
        return "FeedEntry(description=" + description + ", iconUrl=" + iconUrl + ", title=" + title + ", url=" + url + ")";
    }
}
