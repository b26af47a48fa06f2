package com.dradedex.mrga.feature.assistant;

import static org.junit.Assert.assertEquals;

import app.ui.AssetFileReader;
import app.ui.AssetReader;
import app.ui.SourcesLoader;
import com.dradedex.mrga.feature.assistant.localnews.countrysources.CountrySource;
import feature.substack.SubstackCategory;
import feature.substack.SubstackNewsletter;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import reddit.FeedEntry;

/** The lists the assistants read from their assets. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AssistantSourcesTest {

    private final AssetReader assets = new AssetFileReader(RuntimeEnvironment.getApplication());

    @SuppressWarnings("unchecked")
    private <T> List<T> load(int id) throws Exception {
        return (List<T>) new SourcesLoader(assets, id).call();
    }

    @Test
    public void countrySourcesAreSortedByNameAndTheRssInfoPageIsOptional() throws Exception {
        List<CountrySource> sources = load(4);
        assertEquals("BBC News", sources.get(0).sourceName);
        assertEquals("Der Spiegel", sources.get(1).sourceName);
        assertEquals("Le Monde", sources.get(2).sourceName);
        assertEquals(2, sources.get(1).countryId);
        assertEquals("", sources.get(1).rssInfoUrl);
        assertEquals("https://www.lemonde.fr/rss/une.xml", sources.get(2).primaryFeedUrl);
    }

    @Test
    public void substackCategoriesAndNewslettersLoad() throws Exception {
        List<SubstackCategory> categories = load(2);
        assertEquals(new SubstackCategory(2, "Technology"), categories.get(1));
        List<SubstackNewsletter> newsletters = load(3);
        assertEquals(new SubstackNewsletter("Tech and democracy", "https://substackcdn.com/icon.png", "Platformer",
                "https://www.platformer.news/feed", 2), newsletters.get(0));
    }

    @Test
    public void redditFeedsAndPopularSubredditsLoad() throws Exception {
        List<FeedEntry> feeds = load(0);
        assertEquals("r/worldnews", feeds.get(0).title);
        assertEquals("https://www.reddit.com/r/worldnews/.rss", feeds.get(0).url);
        List<String> subs = load(1);
        assertEquals("AskReddit", subs.get(0));
        assertEquals("worldnews", subs.get(1));
    }
}
