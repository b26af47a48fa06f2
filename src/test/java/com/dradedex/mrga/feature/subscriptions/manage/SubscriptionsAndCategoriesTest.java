package com.dradedex.mrga.feature.subscriptions.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.room.Room;

import com.dradedex.mrga.feature.managecategories.ManageCategoriesViewModel;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import categories.CategoryAndFeeds;
import entity.FeedCategoryMappingEntity;
import entity.FeedEntity;
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Manage subscriptions lists each category with its feeds (subscribed or not) and searches them;
 * Manage categories saves the order the user dragged and deletes a category that feeds are subscribed to.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SubscriptionsAndCategoriesTest {
    private RssDatabase db;

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        Context context = RuntimeEnvironment.getApplication();
        db = Room.inMemoryDatabaseBuilder(context, RssDatabase.class).allowMainThreadQueries()
                .setQueryExecutor(Runnable::run).setTransactionExecutor(Runnable::run).build();
    }

    @After
    public void tearDown() {
        db.close();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private long addFeed(String name, String url) {
        return db.categoryDao2().insert(new FeedEntity(url, name, "About " + name, "example.org", "", false, false, false,
                0L, 0L, SourceType.Blog, Collections.emptyList(), Collections.emptyList()));
    }

    private long addCategory(String name, int order) {
        return db.categoryDao().insert(new CategoryEntity(name, order, 0L, false));
    }

    private void map(long feedId, long categoryId, boolean subscribed) {
        db.feedCategoryMappingDao().insert(new FeedCategoryMappingEntity(feedId, categoryId, subscribed, false));
    }

    @Test
    public void subscriptionsAreListedByCategoryAndSearched() {
        long tech = addCategory("Tech", 0);
        long news = addCategory("News", 1);
        long ars = addFeed("Ars", "https://ars.example/rss");
        long daily = addFeed("Daily", "https://daily.example/rss");
        map(ars, tech, true);
        map(daily, tech, false);
        map(daily, news, true);

        ManageSubscriptionsViewModel viewModel = new ManageSubscriptionsViewModel(db.categoryDao2(), db.categoryDao(),
                db.feedCategoryMappingDao());
        shadowOf(Looper.getMainLooper()).idle();

        ManageSubscriptionsViewModel.ManageSubscriptionsState.ManageSubscriptionsContent content =
                (ManageSubscriptionsViewModel.ManageSubscriptionsState.ManageSubscriptionsContent) viewModel.getState().getValue();
        assertFalse(content.isSearchResult);
        assertEquals(Arrays.asList("Tech", "News"), categoryNames(content.categoryAndFeedsList));
        CategoryAndFeeds techFeeds = content.categoryAndFeedsList.get(0);
        assertEquals(Arrays.asList("Ars", "Daily"), feedNames(techFeeds));
        assertTrue(techFeeds.feeds.get(0).subscribed);
        assertFalse(techFeeds.feeds.get(1).subscribed);
        assertEquals(Integer.valueOf(2), viewModel.getCount().getValue());

        viewModel.searchFeeds("daily");
        shadowOf(Looper.getMainLooper()).idle();
        content = (ManageSubscriptionsViewModel.ManageSubscriptionsState.ManageSubscriptionsContent) viewModel.getState().getValue();
        assertTrue(content.isSearchResult);
        assertEquals(Arrays.asList("Tech", "News"), categoryNames(content.categoryAndFeedsList));
        assertEquals(Collections.singletonList("Daily"), feedNames(content.categoryAndFeedsList.get(0)));
    }

    @Test
    public void categoriesKeepTheDraggedOrderAndOneInUseIsDeletedWithItsMappings() {
        long first = addCategory("First", 0);
        long second = addCategory("Second", 1);
        long feed = addFeed("A feed", "https://a.example/rss");
        map(feed, first, true);
        ManageCategoriesViewModel viewModel = new ManageCategoriesViewModel(db.categoryDao(), db.categoryDao2(),
                db.feedCategoryMappingDao());
        List<Boolean> saved = new ArrayList<>();
        viewModel.getSavedFlow().subscribe(saved::add);
        List<Integer> deleted = new ArrayList<>();
        viewModel.getDeletedPositionFlow().subscribe(deleted::add);

        List<CategoryEntity> shown = ((ManageCategoriesViewModel.State.Content) viewModel.getState().getValue()).getCategories();
        assertEquals(Arrays.asList("First", "Second"), entityNames(shown));
        viewModel.saveOrder(Arrays.asList(shown.get(1), shown.get(0)));
        assertEquals(Collections.singletonList(true), saved);
        assertEquals(Arrays.asList("Second", "First"),
                entityNames(((ManageCategoriesViewModel.State.Content) viewModel.getState().getValue()).getCategories()));

        viewModel.deleteWithFeeds(1, new CategoryEntity("First", 1, first, false));
        assertEquals(Collections.singletonList(1), deleted);
        assertEquals(Collections.singletonList("Second"), entityNames(db.categoryDao().getAllCategories()));
        assertTrue(db.feedCategoryMappingDao().getByFeedId(feed).isEmpty());
        assertEquals(second, db.categoryDao().getAllCategories().get(0).id);
    }

    private static List<String> categoryNames(List<CategoryAndFeeds> categories) {
        List<String> names = new ArrayList<>();
        for (CategoryAndFeeds category : categories) {
            names.add(category.name);
        }
        return names;
    }

    private static List<String> feedNames(CategoryAndFeeds category) {
        List<String> names = new ArrayList<>();
        for (CategoryAndFeeds.CategoryFeed feed : category.feeds) {
            names.add(feed.name);
        }
        return names;
    }

    private static List<String> entityNames(List<CategoryEntity> categories) {
        List<String> names = new ArrayList<>();
        for (CategoryEntity category : categories) {
            names.add(category.name);
        }
        return names;
    }
}
