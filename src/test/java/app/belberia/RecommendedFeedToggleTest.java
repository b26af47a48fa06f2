package app.belberia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;

import com.dradedex.mrga.feature.subscriptions.recommendations.feed.BelbeRiaViewModel;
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

import categories.CategoryAndFeeds;
import entity.FeedCategoryMappingEntity;
import entity.FeedEntity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** The subscribe toggle of a recommended feed adds it to its category, or takes it out, and the list follows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RecommendedFeedToggleTest {
    private final RssDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RssDatabase.class)
            .allowMainThreadQueries().build();

    @After
    public void tearDown() {
        db.close();
    }

    private CategoryAndFeeds.CategoryFeed toggle(BelbeRiaViewModel viewModel, CategoryAndFeeds.CategoryFeed row, long categoryId)
            throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> UpdateFeedCoroutineKt.updateSubscription(row, viewModel, categoryId, continuation));
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            Object state = viewModel.getState().getValue();
            if (state != null) {
                CategoryAndFeeds.CategoryFeed now = ((BelbeRiaViewModel.BelbeRiaState.BelbeRiaContent) state).feeds.get(0);
                if (now.subscribed != row.subscribed) return now;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("the list did not change");
    }

    @Test
    public void togglingSubscribesAndUnsubscribesTheFeedInItsCategory() throws InterruptedException {
        long news = db.categoryDao().insert(new CategoryEntity("News", 1, 0L, false));
        long feed = db.categoryDao2().insert(new FeedEntity("http://a/feed.xml", "Alpha News", null, "a", null, false,
                false, false, 0, 0, SourceType.Blog, Collections.emptyList(), Collections.emptyList()));
        db.feedCategoryMappingDao().insertAll(new FeedCategoryMappingEntity[]{
                new FeedCategoryMappingEntity(feed, news, false, true)});
        BelbeRiaViewModel viewModel = new BelbeRiaViewModel(db.categoryDao2(), db.feedCategoryMappingDao());
        CategoryAndFeeds.CategoryFeed row = new CategoryAndFeeds.CategoryFeed(feed, "Alpha News", "http://a/feed.xml", false, news);

        CategoryAndFeeds.CategoryFeed subscribed = toggle(viewModel, row, news);
        assertTrue(subscribed.subscribed);
        assertEquals(1, db.feedCategoryMappingDao().getFeedIds(news).blockingGet().size());

        assertFalse(toggle(viewModel, subscribed, news).subscribed);
    }
}
