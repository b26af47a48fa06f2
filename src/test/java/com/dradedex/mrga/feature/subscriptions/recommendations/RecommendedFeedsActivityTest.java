package com.dradedex.mrga.feature.subscriptions.recommendations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.startup.InitializationProvider;
import androidx.preference.PreferenceManager;
import org.robolectric.RuntimeEnvironment;
import androidx.recyclerview.widget.RecyclerView;

import com.dradedex.mrga.AppProcess;
import com.dradedex.mrga.Waits;
import com.dradedex.mrga.feature.feedpreview.FeedPreviewActivity;
import com.dradedex.mrga.feature.subscriptions.recommendations.categories.RecommendedCategoriesActivity;
import com.dradedex.mrga.feature.subscriptions.recommendations.feed.BelbeRiaActivity;
import com.dradedex.mrga.store.RssDatabase;
import com.dradedex.plenary.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The recommended categories (the app's bundled catalogue, stored at start) are listed; one opens its feeds, a
 * feed's toggle subscribes it, and its preview link opens the feed's preview.
 */
@RunWith(RobolectricTestRunner.class)
public class RecommendedFeedsActivityTest {

    @After
    public void letGoOfTheApp() throws Exception {
        AppProcess.reset();
    }

    @Test
    public void aRecommendedFeedOfACategoryIsSubscribedAndPreviewed() throws Exception {
        // Android starts the manifest's providers with the process (the catalogue is stored then); Robolectric on demand
        Robolectric.setupContentProvider(InitializationProvider.class, "com.dradedex.plenary.androidx-startup");
        Waits.until("the catalogue stored", () -> PreferenceManager.getDefaultSharedPreferences(
                RuntimeEnvironment.getApplication()).getInt("recommended_feeds_major_version", -1) == 3);
        RecommendedCategoriesActivity activity = Robolectric.buildActivity(RecommendedCategoriesActivity.class).setup().get();
        RecyclerView categories = activity.findViewById(R.id.rvCategories);
        Waits.until("the categories", () -> categories.findViewHolderForAdapterPosition(0) != null);
        categories.findViewHolderForAdapterPosition(0).itemView.performClick();
        Waits.until("the category's screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(BelbeRiaActivity.class.getName(), started.getComponent().getClassName());

        BelbeRiaActivity feeds = Robolectric.buildActivity(BelbeRiaActivity.class, started).setup().get();
        RecyclerView list = feeds.findViewById(R.id.rvFeeds);
        Waits.until("the feeds", () -> list.findViewHolderForAdapterPosition(0) != null);
        int before = Waits.io(() -> RssDatabase.instance.feedCategoryMappingDao().countSubscribed().blockingFirst());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Waits.until("the subscription", () ->
                Waits.io(() -> RssDatabase.instance.feedCategoryMappingDao().countSubscribed().blockingFirst()) == before + 1);

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvPreview).performClick();
        Intent preview = shadowOf(feeds).getNextStartedActivity();
        assertEquals(FeedPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertTrue(preview.hasExtra("feed"));
    }
}
