package app.html;

import static org.junit.Assert.assertEquals;

import org.jsoup.nodes.Document;
import org.junit.After;
import org.junit.Test;

import app.feed.backup.AppNetwork;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

/** Adding a feed by a site's address: the page comes back as a document whose feed links can be read. */
public class HtmlApiTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void pageIsFetchedAsDocument() throws Exception {
        server.enqueue(new MockResponse().setHeader("Content-Type", "text/html").setBody("<html><head><title>Site</title>"
            + "<link rel=\"alternate\" type=\"application/rss+xml\" href=\"/feed.xml\"></head><body>Hi</body></html>"));
        server.start();
        // the "sources" Retrofit of AppComponentImpl (providers 45 and 46)
        HtmlApi api = new Retrofit.Builder().client(AppNetwork.client(host -> null)).baseUrl("https://localhost/")
            .addConverterFactory(new ResponseBodyConverterFactory()).addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build().create(HtmlApi.class);

        Document page = api.fetchDocument(server.url("/").toString()).blockingGet();

        assertEquals("Site", page.title());
        assertEquals("/feed.xml", page.selectFirst("link[type=application/rss+xml]").attr("href"));
    }
}
