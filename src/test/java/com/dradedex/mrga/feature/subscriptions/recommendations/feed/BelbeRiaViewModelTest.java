package com.dradedex.mrga.feature.subscriptions.recommendations.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;

import com.dradedex.mrga.store.RssDatabase;
import com.dradedex.mrga.store.entities.CategoryEntity;
import com.dradedex.mrga.store.entities.SourceType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.List;

import categories.CategoryAndFeeds;
import entity.FeedCategoryMappingEntity;
import entity.FeedEntity;

/** A category's recommended feeds, each marked subscribed or not, and how many of them are subscribed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BelbeRiaViewModelTest {
    private final RssDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RssDatabase.class)
            .allowMainThreadQueries().build();

    @After
    public void tearDown() {
        db.close();
    }

    private long feed(String url, String name) {
        return db.categoryDao2().insert(new FeedEntity(url, name, null, "example.org", null, false, false, false, 0, 0,
                SourceType.Blog, Collections.emptyList(), Collections.emptyList()));
    }

    @Test
    public void loadsTheCategorysDefaultFeedsAndCountsTheSubscribedOnes() throws InterruptedException {
        long news = db.categoryDao().insert(new CategoryEntity("News", 1, 0L, false));
        long tech = db.categoryDao().insert(new CategoryEntity("Tech", 2, 0L, false));
        long zeta = feed("http://z/feed.xml", "Zeta News");
        long alpha = feed("http://a/feed.xml", "Alpha News");
        long own = feed("http://o/feed.xml", "Own Feed");
        long other = feed("http://t/feed.xml", "Tech Daily");
        db.feedCategoryMappingDao().insertAll(new FeedCategoryMappingEntity[]{
                new FeedCategoryMappingEntity(zeta, news, true, true),
                new FeedCategoryMappingEntity(alpha, news, false, true),
                new FeedCategoryMappingEntity(own, news, true, false),
                new FeedCategoryMappingEntity(other, tech, true, true)});
        BelbeRiaViewModel viewModel = new BelbeRiaViewModel(db.categoryDao2(), db.feedCategoryMappingDao());

        viewModel.load(news);

        for (int i = 0; i < 100 && (viewModel.getState().getValue() == null || viewModel.getCount().getValue() == null); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        List<CategoryAndFeeds.CategoryFeed> feeds =
                ((BelbeRiaViewModel.BelbeRiaState.BelbeRiaContent) viewModel.getState().getValue()).feeds;
        assertEquals(2, feeds.size());
        assertEquals("Alpha News", feeds.get(0).name);
        assertFalse(feeds.get(0).subscribed);
        assertEquals("Zeta News", feeds.get(1).name);
        assertTrue(feeds.get(1).subscribed);
        assertEquals(Integer.valueOf(1), viewModel.getCount().getValue());
    }
}
