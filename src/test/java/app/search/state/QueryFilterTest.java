package app.search.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import categories.CategoryAndFeeds;
import feature.substack.SubstackNewsletter;
import reddit.FeedEntry;

/** The search through the bundled sources keeps what holds the query, in any case, in the fields shown. */
public class QueryFilterTest {
    @Test
    public void keepsTheSourcesThatHoldTheQuery() {
        FeedEntry subreddit = new FeedEntry("Space news", "", "r/space", "https://www.reddit.com/r/space/.rss");
        assertTrue(new QueryFilter("SPACE", 0).test(subreddit));
        assertFalse(new QueryFilter("cooking", 0).test(subreddit));

        SubstackNewsletter letter = new SubstackNewsletter("Weekly essays", "", "Platformer", "https://platformer.substack.com/feed", 1);
        assertTrue(new QueryFilter("essays", 4).test(letter));
        assertFalse(new QueryFilter("space", 4).test(letter));

        CategoryAndFeeds.CategoryFeed verge = new CategoryAndFeeds.CategoryFeed(1, "The Verge", "https://www.theverge.com/rss", false);
        CategoryAndFeeds.CategoryFeed ars = new CategoryAndFeeds.CategoryFeed(2, "Ars Technica", "https://arstechnica.com/feed", false);
        CategoryAndFeeds tech = new CategoryAndFeeds(7, "Tech", List.of(verge, ars));
        CategoryAndFeeds found = (CategoryAndFeeds) new QueryFilter(" verge ", 2).apply(tech);
        assertEquals(7, found.id);
        assertEquals(List.of(verge), found.feeds);
    }
}
