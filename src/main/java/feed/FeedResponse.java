package feed;

import java.util.List;

/** The items of a fetched feed, as the sync saves them (the parser gives an app.parser.ParsedFeed). */
public class FeedResponse {
    public final List<FeedItem> items;

    public FeedResponse(List<FeedItem> items) {
        this.items = items;
    }
}
