package feed;

import java.util.Collections;
import java.util.List;

/** The items of a fetched feed, as the sync saves them (app.parser.ParsedFeed is the parser's full form). */
public class FeedResponse {
    public final List<FeedItem> items;

    public FeedResponse(List<FeedItem> items) {
        this.items = items == null ? null : Collections.unmodifiableList(items);
    }
}
