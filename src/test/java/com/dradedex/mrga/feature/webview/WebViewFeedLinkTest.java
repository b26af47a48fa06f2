package com.dradedex.mrga.feature.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** The in-app browser finds the feed a page announces, to offer subscribing to it. */
public class WebViewFeedLinkTest {

    @Test
    public void findsTheAnnouncedFeedAsAnAbsoluteAddress() {
        String page = "<html><head><title>Blog</title>"
                + "<link rel=\"stylesheet\" href=\"/style.css\">"
                + "<link rel=\"alternate\" type=\"application/rss+xml\" title=\"RSS\" href=\"/feed.xml\">"
                + "</head><body>Hello</body></html>";
        assertEquals("http://127.0.0.1:8080/feed.xml",
                WebViewViewModel.findFeedLink(page, "http://127.0.0.1:8080/posts/1"));

        String atom = "<link rel=\"alternate\" type=\"application/atom+xml\" href=\"https://example.org/atom\">";
        assertEquals("https://example.org/atom", WebViewViewModel.findFeedLink(atom, "https://example.org/"));
    }

    @Test
    public void aPageWithoutFeedOffersNone() {
        String page = "<html><head><link rel=\"alternate\" hreflang=\"de\" href=\"/de/\"></head></html>";
        assertNull(WebViewViewModel.findFeedLink(page, "http://127.0.0.1/"));
    }
}
