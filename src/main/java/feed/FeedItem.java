package feed;

import java.util.ArrayList;
import java.util.List;

/** One item (RSS) or entry (Atom) of a fetched feed; the fields the sync stores as an article. */
public final class FeedItem {
    public String title;
    public String link;
    public String guid;
    public String description;
    public String content;
    public String imageUrl;
    public String author;
    /** Enclosure of the item whatever its type; audio and video enclosures also fill audioUrl/videoUrl. */
    public String enclosureUrl;
    public String audioUrl;
    public String videoUrl;
    /** The date as the feed writes it (RFC 822 in RSS, ISO 8601 in Atom). */
    public String pubDate;
    public List<String> categories = new ArrayList<>();
    public String commentsUrl;
    public String sourceName;
    public String sourceUrl;
    /** The feed's own link, the last fallback for an item without link, guid or enclosure. */
    public String originUrl;
    /** Running time of a podcast episode in seconds, 0 when unknown. */
    public int duration;

    /** The item's picture (its image URL), as a preview shows it. */
    public String getImage() {
        return imageUrl;
    }
}
