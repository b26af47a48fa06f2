package app.parser;

import java.util.List;

import feed.FeedItem;
import feed.FeedResponse;

/** A fetched RSS or Atom feed: the channel's own details and its items, in document order. */
public final class ParsedFeed extends FeedResponse {
    public final String title;
    public final String link;
    public final String description;
    public final String imageUrl;

    public ParsedFeed(String title, String link, String description, String imageUrl, List<FeedItem> items) {
        super(items);
        this.title = title;
        this.link = link;
        this.description = description;
        this.imageUrl = imageUrl;
    }

    /** The same feed with only the given items, as the sync keeps it after filtering. */
    public ParsedFeed(List<FeedItem> items) {
        this(null, null, null, null, items);
    }
}
