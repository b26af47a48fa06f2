package app.feed.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import app.parser.ParsedFeed;
import app.rss.RssParser;
import feed.FeedItem;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import retrofit2.Response;

/** Feeds fetched from a local server through FeedService, as the sync, the preview and feed creation do. */
public class FeedServiceTest {
    private final MockWebServer server = new MockWebServer();
    private FeedService service;

    static final String RSS = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
        + "<rss version=\"2.0\" xmlns:content=\"http://purl.org/rss/1.0/modules/content/\""
        + " xmlns:itunes=\"http://www.itunes.com/dtds/podcast-1.0.dtd\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\">\n"
        + "<channel><title>Local News</title><link>http://news.test/</link><description>All the news</description>\n"
        + "<item><title>First &amp; foremost</title><link>http://news.test/1</link><guid>n-1</guid>\n"
        + "<pubDate>Tue, 10 Nov 2026 09:30:00 +0100</pubDate><dc:creator>Ann</dc:creator>\n"
        + "<category>World</category><category>Politics</category>\n"
        + "<description>&lt;p&gt;Summary&lt;/p&gt;</description>\n"
        + "<content:encoded><![CDATA[<p>Body <img src=\"http://news.test/1.jpg\"></p>]]></content:encoded>\n"
        + "<enclosure url=\"http://news.test/1.mp3\" type=\"audio/mpeg\" length=\"1000\"/><itunes:duration>1:02:03</itunes:duration></item>\n"
        + "<item><title>Second</title><guid isPermaLink=\"false\">n-2</guid><pubDate>Mon, 09 Nov 2026 18:00:00 GMT</pubDate></item>\n"
        + "</channel></rss>";

    static final String ATOM = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
        + "<feed xmlns=\"http://www.w3.org/2005/Atom\" xmlns:media=\"http://search.yahoo.com/mrss/\">"
        + "<title>Blog</title><link rel=\"self\" href=\"http://blog.test/atom.xml\"/><link href=\"http://blog.test/\"/>"
        + "<entry><title type=\"html\">Entry one</title><id>urn:uuid:1</id>"
        + "<link rel=\"alternate\" type=\"text/html\" href=\"http://blog.test/one\"/>"
        + "<link rel=\"enclosure\" type=\"video/mp4\" href=\"http://blog.test/one.mp4\"/>"
        + "<published>2026-11-08T12:00:00Z</published><updated>2026-11-09T08:00:00Z</updated>"
        + "<author><name>Bo</name></author><category term=\"tech\"/>"
        + "<media:thumbnail url=\"http://blog.test/one.png\"/>"
        + "<summary>Short</summary><content type=\"xhtml\"><div xmlns=\"http://www.w3.org/1999/xhtml\"><p>Long</p></div></content>"
        + "</entry></feed>";

    @Before
    public void setUp() throws IOException {
        server.start();
        service = AppNetwork.feedService(AppNetwork.client(host -> null));
    }

    @After
    public void tearDown() throws IOException {
        server.shutdown();
    }

    @Test
    public void rssFeedIsParsedIntoItems() throws Exception {
        server.enqueue(new MockResponse().setHeader("Content-Type", "application/rss+xml; charset=utf-8").setBody(RSS));

        ParsedFeed feed = service.fetchFeed(server.url("/rss").toString()).blockingGet();

        assertEquals("Local News", feed.title);
        assertEquals(2, feed.items.size());
        FeedItem first = feed.items.get(0);
        assertEquals("First & foremost", first.title);
        assertEquals("http://news.test/1", first.link);
        assertEquals("Ann", first.author);
        assertEquals(Arrays.asList("World", "Politics"), first.categories);
        assertEquals("<p>Summary</p>", first.description);
        assertEquals("http://news.test/1.mp3", first.enclosureUrl);
        assertEquals("http://news.test/1.mp3", first.audioUrl);
        assertEquals("http://news.test/1.jpg", first.imageUrl); // first picture of the content
        assertEquals(3723, first.duration);
        assertEquals(1794299400000L, RssParser.parseDate(first.pubDate).getTime());
        FeedItem second = feed.items.get(1);
        assertNull(second.link);
        assertEquals("n-2", second.guid);
        assertEquals("http://news.test/", second.originUrl);
        assertEquals(1794247200000L, RssParser.parseDate(second.pubDate).getTime());
        // the reader's headers go with each feed request
        assertTrue(server.takeRequest().getHeader("User-Agent").contains("Plenary"));
    }

    @Test
    public void atomFeedIsParsedIntoItems() throws Exception {
        server.enqueue(new MockResponse().setHeader("Content-Type", "application/atom+xml").setBody(ATOM));

        Response<ParsedFeed> response = service.fetchFeedResponse(server.url("/atom").toString()).blockingGet();

        assertTrue(response.isSuccessful());
        ParsedFeed feed = response.body();
        assertEquals("http://blog.test/", feed.link);
        FeedItem entry = feed.items.get(0);
        assertEquals("Entry one", entry.title);
        assertEquals("http://blog.test/one", entry.link);
        assertEquals("urn:uuid:1", entry.guid);
        assertEquals("http://blog.test/one.mp4", entry.videoUrl);
        assertEquals("http://blog.test/one.png", entry.imageUrl);
        assertEquals("Bo", entry.author);
        assertEquals(Collections.singletonList("tech"), entry.categories);
        assertTrue(entry.content.contains("<p>Long</p>"));
        // published wins over updated
        assertEquals(1794139200000L, RssParser.parseDate(entry.pubDate).getTime());
    }

    @Test
    public void pageThatIsNoFeedIsRefused() throws Exception {
        server.enqueue(new MockResponse().setHeader("Content-Type", "text/html")
            .setBody("<!DOCTYPE html><html><head><title>Home</title></head><body><p>Hello</p></body></html>"));

        service.fetchFeedResponse(server.url("/").toString()).test().await()
            .assertError(e -> e instanceof IOException && e.getMessage().contains("Not an RSS or Atom feed"));
    }
}
