package app.rss;

import java.io.IOException;
import java.io.InputStream;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.parser.Parser;

import app.parser.ParsedFeed;
import feed.FeedItem;

/**
 * Reads an RSS 2.0 (also RSS 0.9x/1.0) or Atom document into a {@link ParsedFeed}.
 * The XML is read leniently (feeds in the wild are often not well formed); a document whose
 * root is none of rss, rdf:RDF or feed is refused with an {@link IOException}.
 */
public final class RssParser {

    public ParsedFeed parse(InputStream in, String charset, String baseUrl) throws IOException {
        Document document = Jsoup.parse(in, charset, baseUrl == null ? "" : baseUrl, Parser.xmlParser());
        Element root = null;
        for (Element child : document.children()) {
            root = child;
            break;
        }
        if (root == null) {
            throw new IOException("Empty document, not a feed");
        }
        switch (root.normalName()) {
            case "rss":
            case "rdf:rdf":
                return parseRss(root);
            case "feed":
                return parseAtom(root);
            default:
                throw new IOException("Not an RSS or Atom feed: root element <" + root.tagName() + ">");
        }
    }

    private ParsedFeed parseRss(Element root) {
        Element channel = child(root, "channel");
        if (channel == null) {
            channel = root;
        }
        String feedLink = text(child(channel, "link"));
        Element image = child(root, "image");
        if (child(channel, "image") != null) {
            image = child(channel, "image");
        }
        String feedImage = image == null ? null : firstNonBlank(text(child(image, "url")), image.attr("rdf:resource"));
        if (feedImage == null) {
            feedImage = attr(child(channel, "itunes:image"), "href");
        }
        List<FeedItem> items = new ArrayList<>();
        // RSS 2.0 keeps the items in the channel, RSS 1.0 beside it.
        for (Element item : children(channel == root ? root : channel, "item")) {
            items.add(rssItem(item, feedLink));
        }
        if (channel != root) {
            for (Element item : children(root, "item")) {
                items.add(rssItem(item, feedLink));
            }
        }
        return new ParsedFeed(text(child(channel, "title")), feedLink, text(child(channel, "description")), feedImage, items);
    }

    private FeedItem rssItem(Element item, String feedLink) {
        FeedItem result = new FeedItem();
        result.title = text(child(item, "title"));
        result.link = text(child(item, "link"));
        result.guid = text(child(item, "guid"));
        result.description = markup(child(item, "description"));
        result.content = markup(child(item, "content:encoded"));
        result.author = firstNonBlank(text(child(item, "author")), text(child(item, "dc:creator")));
        result.pubDate = firstNonBlank(text(child(item, "pubdate")), text(child(item, "dc:date")));
        for (Element category : children(item, "category")) {
            addCategory(result, category.text());
        }
        for (Element subject : children(item, "dc:subject")) {
            addCategory(result, subject.text());
        }
        result.commentsUrl = text(child(item, "comments"));
        Element source = child(item, "source");
        if (source != null) {
            result.sourceName = text(source);
            result.sourceUrl = blankToNull(source.attr("url"));
        }
        for (Element enclosure : children(item, "enclosure")) {
            addEnclosure(result, enclosure.attr("url"), enclosure.attr("type"));
        }
        fillMedia(result, item);
        result.duration = parseDuration(text(child(item, "itunes:duration")));
        result.originUrl = feedLink == null ? "" : feedLink;
        return result;
    }

    private ParsedFeed parseAtom(Element root) {
        String feedLink = atomLink(root);
        List<FeedItem> items = new ArrayList<>();
        for (Element entry : children(root, "entry")) {
            FeedItem result = new FeedItem();
            result.title = text(child(entry, "title"));
            result.link = atomLink(entry);
            result.guid = text(child(entry, "id"));
            result.description = markup(child(entry, "summary"));
            result.content = markup(child(entry, "content"));
            Element author = child(entry, "author");
            result.author = author == null ? null : firstNonBlank(text(child(author, "name")), text(author));
            result.pubDate = firstNonBlank(text(child(entry, "published")), text(child(entry, "updated")));
            for (Element category : children(entry, "category")) {
                addCategory(result, firstNonBlank(category.attr("label"), category.attr("term")));
            }
            Element source = child(entry, "source");
            if (source != null) {
                result.sourceName = text(child(source, "title"));
                result.sourceUrl = atomLink(source);
            }
            for (Element link : children(entry, "link")) {
                if ("enclosure".equals(link.attr("rel"))) {
                    addEnclosure(result, link.attr("href"), link.attr("type"));
                } else if ("replies".equals(link.attr("rel")) && result.commentsUrl == null) {
                    result.commentsUrl = blankToNull(link.attr("href"));
                }
            }
            fillMedia(result, entry);
            result.duration = parseDuration(text(child(entry, "itunes:duration")));
            result.originUrl = feedLink == null ? "" : feedLink;
            items.add(result);
        }
        String icon = firstNonBlank(text(child(root, "logo")), text(child(root, "icon")));
        return new ParsedFeed(text(child(root, "title")), feedLink, text(child(root, "subtitle")), icon, items);
    }

    /** The alternate link of an Atom feed or entry (a link without rel is an alternate one). */
    private static String atomLink(Element parent) {
        for (Element link : children(parent, "link")) {
            String rel = link.attr("rel");
            if (rel.isEmpty() || "alternate".equals(rel)) {
                return blankToNull(link.attr("href"));
            }
        }
        return null;
    }

    private static void addEnclosure(FeedItem item, String url, String type) {
        url = blankToNull(url);
        if (url == null) {
            return;
        }
        if (item.enclosureUrl == null) {
            item.enclosureUrl = url;
        }
        if (type.startsWith("audio/") && item.audioUrl == null) {
            item.audioUrl = url;
        } else if (type.startsWith("video/") && item.videoUrl == null) {
            item.videoUrl = url;
        } else if (type.startsWith("image/") && item.imageUrl == null) {
            item.imageUrl = url;
        }
    }

    /** Picture of the item: media RSS, iTunes image, else the first picture in its text. */
    private static void fillMedia(FeedItem item, Element element) {
        List<Element> media = new ArrayList<>(children(element, "media:thumbnail"));
        media.addAll(children(element, "media:content"));
        Element group = child(element, "media:group");
        if (group != null) {
            media.addAll(children(group, "media:thumbnail"));
            media.addAll(children(group, "media:content"));
        }
        for (Element m : media) {
            String url = blankToNull(m.attr("url"));
            if (url == null) {
                continue;
            }
            String type = m.attr("type");
            String medium = m.attr("medium");
            if ("media:thumbnail".equals(m.normalName()) || "image".equals(medium) || type.startsWith("image/")) {
                if (item.imageUrl == null) {
                    item.imageUrl = url;
                }
            } else if (("audio".equals(medium) || type.startsWith("audio/")) && item.audioUrl == null) {
                item.audioUrl = url;
            } else if (("video".equals(medium) || type.startsWith("video/")) && item.videoUrl == null) {
                item.videoUrl = url;
            }
        }
        if (item.imageUrl == null) {
            item.imageUrl = attr(child(element, "itunes:image"), "href");
        }
        if (item.imageUrl == null) {
            item.imageUrl = firstImage(item.content);
        }
        if (item.imageUrl == null) {
            item.imageUrl = firstImage(item.description);
        }
    }

    private static String firstImage(String html) {
        if (html == null || !html.contains("<img")) {
            return null;
        }
        Element img = Jsoup.parseBodyFragment(html).selectFirst("img[src]");
        return img == null ? null : blankToNull(img.attr("src"));
    }

    private static void addCategory(FeedItem item, String category) {
        category = blankToNull(category);
        if (category != null && !item.categories.contains(category)) {
            item.categories.add(category);
        }
    }

    /** itunes:duration is seconds, mm:ss or hh:mm:ss. */
    static int parseDuration(String value) {
        if (value == null) {
            return 0;
        }
        int seconds = 0;
        try {
            for (String part : value.trim().split(":")) {
                seconds = seconds * 60 + (int) Double.parseDouble(part.trim());
            }
        } catch (NumberFormatException e) {
            return 0;
        }
        return seconds;
    }

    private static final String[] DATE_PATTERNS = {
        "EEE, d MMM yyyy HH:mm:ss Z",
        "EEE, d MMM yyyy HH:mm:ss zzz",
        "d MMM yyyy HH:mm:ss Z",
        "d MMM yyyy HH:mm:ss zzz",
        "EEE, d MMM yyyy HH:mm Z",
        "EEE, d MMM yyyy HH:mm zzz",
        "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
        "yyyy-MM-dd'T'HH:mm:ssXXX",
        "yyyy-MM-dd'T'HH:mmXXX",
        "yyyy-MM-dd'T'HH:mm:ss",
        "yyyy-MM-dd",
    };

    /** Parses the RFC 822 dates of RSS and the ISO 8601 dates of Atom and Dublin Core; null when unreadable. */
    public static Date parseDate(String value) {
        if (value == null) {
            return null;
        }
        String text = value.trim().replaceAll("\\s+", " ");
        // ISO 8601 with a 'Z' zone or more than three decimals of seconds
        if (text.length() > 10 && text.charAt(10) == 'T') {
            text = text.replaceFirst("Z$", "+00:00").replaceFirst("(\\.\\d{3})\\d+", "$1");
        }
        for (String pattern : DATE_PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setLenient(false);
            if (!pattern.contains("Z") && !pattern.contains("z") && !pattern.contains("X")) {
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
            }
            ParsePosition position = new ParsePosition(0);
            Date date = format.parse(text, position);
            if (date != null && position.getIndex() == text.length()) {
                return date;
            }
        }
        return null;
    }

    private static Element child(Element parent, String name) {
        for (Element child : parent.children()) {
            if (child.normalName().equals(name)) {
                return child;
            }
        }
        return null;
    }

    private static List<Element> children(Element parent, String name) {
        List<Element> result = new ArrayList<>();
        for (Element child : parent.children()) {
            if (child.normalName().equals(name)) {
                result.add(child);
            }
        }
        return result;
    }

    private static String text(Element element) {
        return element == null ? null : blankToNull(element.text());
    }

    private static String attr(Element element, String name) {
        return element == null ? null : blankToNull(element.attr(name));
    }

    /** Text that may hold HTML: escaped or CDATA HTML as written, inline XHTML as markup. */
    private static String markup(Element element) {
        if (element == null) {
            return null;
        }
        String value = element.children().isEmpty() ? element.wholeText() : element.html();
        return blankToNull(value.trim());
    }

    private static String firstNonBlank(String first, String second) {
        first = blankToNull(first);
        return first != null ? first : blankToNull(second);
    }

    private static String blankToNull(String value) {
        return value == null || value.trim().isEmpty() ? null : value.trim();
    }
}
