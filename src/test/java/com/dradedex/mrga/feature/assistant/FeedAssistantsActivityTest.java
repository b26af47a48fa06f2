package com.dradedex.mrga.feature.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradedex.mrga.AppProcess;
import com.dradedex.mrga.Waits;
import com.dradedex.mrga.feature.assistant.medium.MediumAssistActivity;
import com.dradedex.mrga.feature.assistant.pinterest.PinterestActivity;
import com.dradedex.mrga.feature.assistant.reddit.RedditAssistantActivity;
import com.dradedex.mrga.feature.assistant.substack.SubstackActivity;
import com.dradedex.mrga.feature.assistant.substack.SubstackNewslettersActivity;
import com.dradedex.mrga.feature.assistant.tumblr.TumblrAssistActivity;
import com.dradedex.mrga.feature.assistant.wikipedia.WikipediaActivity;
import com.dradedex.mrga.feature.assistant.wordpress.WordPressAssistActivity;
import com.dradedex.mrga.feature.assistant.youtube.YoutubeAssistActivity;
import com.dradedex.mrga.feature.newfeed.create.CreateFeedActivity;
import com.dradedex.plenary.R;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.tabs.TabLayout;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The feed assistants: typed text becomes a feed URL, and its button opens the add-feed screen. */
@RunWith(RobolectricTestRunner.class)
public class FeedAssistantsActivityTest {

    @After
    public void letGoOfTheApp() throws Exception {
        AppProcess.reset();
    }

    /** Types the text, waits for the shown URL, taps the button and returns the URL handed to the add-feed screen. */
    private static String typeAndTap(Activity activity, int input, int url, int fab, String text) throws Exception {
        ((TextView) activity.findViewById(input)).setText(text);
        TextView shown = activity.findViewById(url);
        Waits.until(() -> shown.getText().toString().contains(text));
        Waits.until(() -> activity.findViewById(fab).getVisibility() == View.VISIBLE);
        activity.findViewById(fab).performClick();
        Intent started = Waits.until(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(CreateFeedActivity.class.getName(), started.getComponent().getClassName());
        return started.getStringExtra("url");
    }

    /** Types text the assistant refuses: its button stays hidden and the URL line shows the example again. */
    private static void refuses(Activity activity, int input, int url, int fab, String text, int example) throws Exception {
        ((TextView) activity.findViewById(input)).setText(text);
        for (int i = 0; i < 30; i++) { // past the 250 ms debounce
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertNotEquals(View.VISIBLE, activity.findViewById(fab).getVisibility());
        assertEquals(activity.getString(example), ((TextView) activity.findViewById(url)).getText().toString());
    }

    @Test
    public void youtubeChannelIdOpensItsFeed() throws Exception {
        YoutubeAssistActivity activity = Robolectric.buildActivity(YoutubeAssistActivity.class).setup().get();
        refuses(activity, R.id.tieUsername, R.id.tvUsernameUrl, R.id.fabUser, "   ", R.string.youtube_default_url);
        assertEquals("https://www.youtube.com/feeds/videos.xml?channel_id=UC_x5XG1OV2P6uZZ5FSM9Ttw",
                typeAndTap(activity, R.id.tieChannelId, R.id.tvChannelIdUrl, R.id.fabChannel, "UC_x5XG1OV2P6uZZ5FSM9Ttw"));
    }

    @Test
    public void tumblrBlogOpensItsFeed() throws Exception {
        TumblrAssistActivity activity = Robolectric.buildActivity(TumblrAssistActivity.class).setup().get();
        refuses(activity, R.id.tiePublication, R.id.tvPublicationUrl, R.id.fabPublication, " ", R.string.tumblr_default_url);
        assertEquals("https://staff.tumblr.com/rss",
                typeAndTap(activity, R.id.tiePublication, R.id.tvPublicationUrl, R.id.fabPublication, "staff"));
        ((SwitchMaterial) activity.findViewById(R.id.smTagPublication)).setChecked(true); // the URL builder sees it
        ((TextView) activity.findViewById(R.id.tieTagPublication)).setText("art");
        TextView shown = activity.findViewById(R.id.tvPublicationUrl);
        Waits.until("the tag's URL", () -> "https://staff.tumblr.com/tagged/art/rss".contentEquals(shown.getText()));
    }

    @Test
    public void wordpressSiteOpensItsFeed() throws Exception {
        WordPressAssistActivity activity = Robolectric.buildActivity(WordPressAssistActivity.class).setup().get();
        refuses(activity, R.id.tieFeedUrl, R.id.tvFeedUrl, R.id.fabFeed, "not a site", R.string.wordpress_default_url);
        assertEquals("http://blog.example.org/feed/", // the http/https switch untouched
                typeAndTap(activity, R.id.tieFeedUrl, R.id.tvFeedUrl, R.id.fabFeed, "blog.example.org"));
    }

    @Test
    public void wordpressSearchOpensTheTermsFeed() throws Exception {
        WordPressAssistActivity activity = Robolectric.buildActivity(WordPressAssistActivity.class).setup().get();
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(3).select(); // the search's section
        ((TextView) activity.findViewById(R.id.tieSearchUrl)).setText("blog.example.org");
        assertEquals("http://blog.example.org/?s=tides&feed=rss2",
                typeAndTap(activity, R.id.tieSearchTerm, R.id.tvSearchUrl, R.id.fabSearch, "tides"));
    }

    @Test
    public void mediumUserOpensItsFeed() throws Exception {
        MediumAssistActivity activity = Robolectric.buildActivity(MediumAssistActivity.class).setup().get();
        refuses(activity, R.id.tieUsername, R.id.tvUsernameUrl, R.id.fabUsername, "", R.string.medium_default_url);
        assertEquals("https://medium.com/feed/@ev",
                typeAndTap(activity, R.id.tieUsername, R.id.tvUsernameUrl, R.id.fabUsername, "ev"));
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(1).select(); // the publication's section
        assertEquals("https://medium.com/feed/towards-ai", typeAndTap(
                activity, R.id.tiePublication, R.id.tvPublicationUrl, R.id.fabPublication, "towards-ai"));
    }

    @Test
    public void wikipediaArticleOpensItsHistoryFeed() throws Exception {
        WikipediaActivity activity = Robolectric.buildActivity(WikipediaActivity.class).setup().get();
        refuses(activity, R.id.tieArticleName, R.id.tvArticleUrl, R.id.fabArticle, " ", R.string.wikipedia_default_url);
        assertEquals("https://en.wikipedia.org/w/index.php?title=Rome&action=history&feed=rss",
                typeAndTap(activity, R.id.tieArticleName, R.id.tvArticleUrl, R.id.fabArticle, "Rome"));
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(2).select(); // the special pages' section
        Waits.withText(activity.findViewById(R.id.llSpecial), "Featured article").performClick();
        assertEquals("https://en.wikipedia.org/w/api.php?action=featuredfeed&feed=featured&feedformat=rss",
                Waits.until(() -> shadowOf(activity).getNextStartedActivity()).getStringExtra("url"));
    }

    @Test
    public void redditSubredditOpensItsFeed() throws Exception {
        RedditAssistantActivity activity = Robolectric.buildActivity(RedditAssistantActivity.class).setup().get();
        refuses(activity, R.id.tieSubreddit, R.id.tvSubredditUrl, R.id.fabSubreddit, "no such/name", R.string.reddit_default_url);
        assertEquals("https://www.reddit.com/r/androiddev/.rss",
                typeAndTap(activity, R.id.tieSubreddit, R.id.tvSubredditUrl, R.id.fabSubreddit, "androiddev"));
    }

    @Test
    public void pinterestUserOpensItsFeed() throws Exception {
        PinterestActivity activity = Robolectric.buildActivity(PinterestActivity.class).setup().get();
        refuses(activity, R.id.tieUsername, R.id.tvUrl, R.id.fabPinterest, " ", R.string.pinterest_default_url);
        assertEquals("https://www.pinterest.com/nasa/feed.rss",
                typeAndTap(activity, R.id.tieUsername, R.id.tvUrl, R.id.fabPinterest, "nasa"));
    }

    @Test
    public void substackNameOrABrowsedNewsletterOpensItsFeed() throws Exception {
        SubstackActivity activity = Robolectric.buildActivity(SubstackActivity.class).setup().get();
        refuses(activity, R.id.tieSubstack, R.id.tvUrl, R.id.indicator, "not a name", R.string.substack_default_url);
        assertEquals("https://platformer.substack.com/feed",
                typeAndTap(activity, R.id.tieSubstack, R.id.tvUrl, R.id.indicator, "platformer"));

        RecyclerView categories = activity.findViewById(R.id.rvCategories);
        Waits.until(() -> categories.findViewHolderForAdapterPosition(1)).itemView.performClick(); // Technology
        Intent browse = Waits.until(() -> shadowOf(activity).getNextStartedActivity());
        SubstackNewslettersActivity newsletters =
                Robolectric.buildActivity(SubstackNewslettersActivity.class, browse).setup().get();
        RecyclerView list = newsletters.findViewById(R.id.rvNewsletters);
        Waits.until(() -> list.findViewHolderForAdapterPosition(0)).itemView.performClick();
        assertEquals(1, list.getAdapter().getItemCount());
        Intent started = Waits.until(() -> shadowOf(newsletters).getNextStartedActivity());
        assertEquals(CreateFeedActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://www.platformer.news/feed", started.getStringExtra("url"));
    }
}
