package app.subscriptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.room.Room;

import com.dradedex.mrga.feature.subscriptions.manage.ManageSubscriptionsViewModel;
import com.dradedex.mrga.store.RssDatabase;
import com.dradedex.mrga.store.entities.CategoryEntity;
import com.dradedex.mrga.store.entities.SourceType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

import categories.CategoryAndFeeds;
import entity.FeedCategoryMappingEntity;
import entity.FeedEntity;
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** A feed switched off is unsubscribed in that category only; the selected categories are deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SubscriptionSelectionTest {
    private RssDatabase db;
    private long tech;
    private long news;
    private long feed;
    private ManageSubscriptionsViewModel viewModel;

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RssDatabase.class)
                .allowMainThreadQueries().setQueryExecutor(Runnable::run).setTransactionExecutor(Runnable::run).build();
        tech = db.categoryDao().insert(new CategoryEntity("Tech", 0, 0L, false));
        news = db.categoryDao().insert(new CategoryEntity("News", 1, 0L, false));
        feed = db.categoryDao2().insert(new FeedEntity("https://a.example/rss", "A feed", "", "a.example", "", false,
                false, false, 0L, 0L, SourceType.Blog, Collections.emptyList(), Collections.emptyList()));
        db.feedCategoryMappingDao().insert(new FeedCategoryMappingEntity(feed, tech, true, false));
        db.feedCategoryMappingDao().insert(new FeedCategoryMappingEntity(feed, news, true, false));
        viewModel = new ManageSubscriptionsViewModel(db.categoryDao2(), db.categoryDao(), db.feedCategoryMappingDao());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        db.close();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void feedSwitchedOffIsUnsubscribedInThatCategoryOnly() {
        assertEquals(Integer.valueOf(2), viewModel.getCount().getValue());
        CategoryAndFeeds techEntry = content().get(0);
        CategoryAndFeeds.CategoryFeed switched = techEntry.feeds.get(0);
        switched.subscribed = false;

        viewModel.updateFeed(switched, techEntry);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Integer.valueOf(1), viewModel.getCount().getValue());
        for (FeedCategoryMappingEntity mapping : db.feedCategoryMappingDao().getByFeedId(feed)) {
            assertEquals(mapping.categoryId == news, mapping.subscribed);
        }
    }

    @Test
    public void selectedCategoriesAreDeletedAndTheListReloads() {
        new SelectedIdsObserver(viewModel, 0).accept(Collections.singletonList(content().get(0)));
        List<CategoryEntity> left = db.categoryDao().getAllCategories();
        assertEquals(1, left.size());
        assertEquals("News", left.get(0).name);

        new SelectedIdsObserver(viewModel, 1).accept(Collections.emptyList());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(viewModel.getState().getValue()
                instanceof ManageSubscriptionsViewModel.ManageSubscriptionsState.ManageSubscriptionsLoading);
    }

    private List<CategoryAndFeeds> content() {
        return ((ManageSubscriptionsViewModel.ManageSubscriptionsState.ManageSubscriptionsContent)
                viewModel.getState().getValue()).categoryAndFeedsList;
    }
}
