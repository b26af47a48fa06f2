package app.parser;

import java.util.Collections;
import java.util.List;

import feed.FeedItem;

/** A fetched RSS or Atom feed: the channel's own details and its items, in document order. */
public final class ParsedFeed {
    public final String title;
    public final String link;
    public final String description;
    public final String imageUrl;
    public final List<FeedItem> items;

    public ParsedFeed(String title, String link, String description, String imageUrl, List<FeedItem> items) {
        this.title = title;
        this.link = link;
        this.description = description;
        this.imageUrl = imageUrl;
        this.items = Collections.unmodifiableList(items);
    }

    /** The same feed with only the given items, as the sync keeps it after filtering. */
    public ParsedFeed(List<FeedItem> items) {
        this(null, null, null, null, items);
    }
}
