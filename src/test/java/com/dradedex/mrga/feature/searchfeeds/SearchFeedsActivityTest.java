package com.dradedex.mrga.feature.searchfeeds;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ApiUrls;
import backend.BackendServer;

import com.dradedex.mrga.AppProcess;
import com.dradedex.mrga.Waits;
import com.dradedex.mrga.feature.newfeed.create.CreateFeedActivity;
import com.dradedex.plenary.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J30: a submitted query lists the bundled sources that match and the online results of the feed search (its
 * stand-in on 127.0.0.1); an online result opens "add feed" with its address. A query nothing matches says so.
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
        SearchFeedsActivity activity = search("Local News");
        RecyclerView list = activity.findViewById(R.id.rvSearchResults);
        Waits.until("the online result", () -> Waits.withText(list, "Local News") != null);
        View row = Waits.withText(list, "Local News");
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        row.performClick();
        Waits.until("add feed", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateFeedActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://127.0.0.1/news.xml", started.getStringExtra("url"));
    }

    @Test
    public void aQueryNothingMatchesSaysSo() throws Exception {
        SearchFeedsActivity activity = search("zzqx nothing");
        String none = activity.getString(R.string.no_results_found_online);
        Waits.until("no results", () -> Waits.withText(activity.findViewById(R.id.rvSearchResults), none) != null);
    }
}
