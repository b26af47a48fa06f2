package com.dradedex.mrga.feature.searchfeeds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import app.search.state.AssistantResult;
import app.search.state.CountrySources;
import app.search.state.NewsLetterSources;
import app.search.state.OnlineResults;
import app.search.state.RedditSources;
import app.search.state.ResultsFooter;
import app.search.state.ResultsSpacer;
import app.search.state.SearchFeedsAdapter;
import app.ui.ApiUrls;
import backend.BackendServer;

import com.dradedex.mrga.AppProcess;
import com.dradedex.mrga.Waits;
import com.dradedex.mrga.feature.newfeed.create.CreateFeedActivity;
import com.dradedex.mrga.feature.premium.PremiumActivity;
import com.dradedex.mrga.feature.util.stickyheaders.StickyGridLayoutManager;
import com.dradedex.plenary.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stickyheader.StickyHeaderPositioner;

/**
 * A submitted query lists the bundled sources that match and the online results of the feed search (its
 * stand-in on 127.0.0.1), and a typed one its "Search online" row; an online result opens "add feed" with its
 * address, and each kind of bundled result (a local news source, a subreddit, a newsletter, an assistant) opens its
 * source; a failed online search is retried online. A query nothing matches says so. The header drawn over the list
 * is the current search's first section.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchFeedsActivityTest {
    private BackendServer backend;

    @Before
    public void startTheBackend() throws Exception {
        backend = BackendServer.start();
        System.setProperty(ApiUrls.BACKEND_URL_PROPERTY, backend.baseUrl());
    }

    @After
    public void letGoOfTheApp() throws Exception {
        backend.close();
        System.clearProperty(ApiUrls.BACKEND_URL_PROPERTY);
        AppProcess.reset();
    }

    private SearchFeedsActivity search(String query) {
        SearchFeedsActivity activity = Robolectric.buildActivity(SearchFeedsActivity.class).setup().get();
        ((SearchView) activity.findViewById(R.id.svFeed)).setQuery(query, true);
        return activity;
    }

    @Test
    public void anOnlineResultOpensAddFeed() throws Exception {
        SearchFeedsActivity activity = Robolectric.buildActivity(SearchFeedsActivity.class).setup().get();
        ((SearchView) activity.findViewById(R.id.svFeed)).setQuery("Local News", false); // typed, not submitted
        RecyclerView list = activity.findViewById(R.id.rvSearchResults);
        Thread.sleep(450); // the list takes one tap in 400 ms
        row(list, ResultsFooter.class).findViewById(R.id.btnSearchOnline).performClick(); // "Search online"
        Waits.until("the online result", () -> has(activity.adapter, OnlineResults.class));
        Thread.sleep(450);
        View row = row(list, OnlineResults.class);
        assertTrue(Waits.withText(row, "Local News") != null);
        row.performClick();
        Waits.until("add feed", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateFeedActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://127.0.0.1/news.xml", started.getStringExtra("url"));
    }

    @Test
    public void eachKindOfResultOpensItsSource() throws Exception {
        System.setProperty(ApiUrls.FEED_SEARCH_URL_PROPERTY, "http://127.0.0.1:1/"); // the online search fails
        try {
            SearchFeedsActivity activity = search("news");
            assertTrue(opened(activity, CountrySources.class).contains("bbc"));
            assertTrue(opened(activity, RedditSources.class).contains("reddit.com/r/worldnews"));
            assertTrue(opened(activity, NewsLetterSources.class).contains("platformer.news"));
            assertTrue(opened(activity, AssistantResult.class).contains(PremiumActivity.class.getName())); // unpaid
            RecyclerView list = activity.findViewById(R.id.rvSearchResults);
            Thread.sleep(450); // the list takes one tap in 400 ms
            View retry = row(list, ResultsSpacer.class).findViewById(R.id.tvRetry); // the failed search's retry
            System.clearProperty(ApiUrls.FEED_SEARCH_URL_PROPERTY); // the search can be reached again
            retry.performClick();
            Waits.until("the online results", () -> !has(activity.adapter, ResultsSpacer.class)
                    && has(activity.adapter, OnlineResults.class) && has(activity.adapter, RedditSources.class));
        } finally {
            System.clearProperty(ApiUrls.FEED_SEARCH_URL_PROPERTY);
        }
    }

    private static boolean has(SearchFeedsAdapter adapter, Class<?> kind) {
        for (Object item : adapter.getCurrentList()) if (kind.isInstance(item)) return true;
        return false;
    }

    /** The row of the first result of this kind, scrolled into view. */
    private static View row(RecyclerView list, Class<?> kind) throws Exception {
        return Waits.until(() -> {
            java.util.List<?> items = ((SearchFeedsAdapter) list.getAdapter()).getCurrentList();
            for (int i = 0; i < items.size(); i++) {
                if (kind.isInstance(items.get(i))) {
                    list.scrollToPosition(i);
                    RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                    return holder == null ? null : holder.itemView;
                }
            }
            return null;
        });
    }

    /** Taps the first result of this kind: what it opens, as its intent. */
    private static String opened(SearchFeedsActivity activity, Class<?> kind) throws Exception {
        Thread.sleep(450); // the list takes one tap in 400 ms
        row(activity.findViewById(R.id.rvSearchResults), kind).performClick();
        return android.net.Uri.decode(Waits.until(() -> shadowOf(activity).getNextStartedActivity()).toUri(0));
    }

    @Test
    public void theHeaderDrawnOverTheListIsTheNewSearchsFirstSection() throws Exception {
        SearchFeedsActivity activity = search("Monde");
        RecyclerView list = activity.findViewById(R.id.rvSearchResults);
        StickyHeaderPositioner drawn = ((StickyGridLayoutManager) list.getLayoutManager()).stickyHelper.positioner;
        String news = activity.getString(R.string.results_found_in_news_sources);
        Waits.until("the local news header", () -> drawn.header != null && Waits.withText(drawn.header, news) != null);
        ((SearchView) activity.findViewById(R.id.svFeed)).setQuery("medium", true);
        String assistant = activity.getString(R.string.results_found_in_assistant);
        Waits.until("the assistant header", () -> drawn.header != null && Waits.withText(drawn.header, assistant) != null);
    }

    @Test
    public void aQueryNothingMatchesSaysSo() throws Exception {
        SearchFeedsActivity activity = search("zzqx nothing");
        String none = activity.getString(R.string.no_results_found_online);
        Waits.until("no results", () -> Waits.withText(activity.findViewById(R.id.rvSearchResults), none) != null);
    }
}
