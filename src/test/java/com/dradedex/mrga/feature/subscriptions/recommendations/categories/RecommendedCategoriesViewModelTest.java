package com.dradedex.mrga.feature.subscriptions.recommendations.categories;

import static org.junit.Assert.assertEquals;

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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import entity.FeedCategoryMappingEntity;
import entity.FeedEntity;

/** The recommended categories are those that hold feeds of the app's catalogue, in their order. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RecommendedCategoriesViewModelTest {
    private final RssDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RssDatabase.class)
            .allowMainThreadQueries().build();

    @After
    public void tearDown() {
        db.close();
    }

    @Test
    public void listsTheCategoriesWithCatalogueFeeds() throws InterruptedException {
        long tech = db.categoryDao().insert(new CategoryEntity("Tech", 2, 0L, false));
        long news = db.categoryDao().insert(new CategoryEntity("News", 1, 0L, false));
        long own = db.categoryDao().insert(new CategoryEntity("Mine", 0, 0L, false));
        long feed = db.categoryDao2().insert(new FeedEntity("http://a/feed.xml", "Alpha", null, "a", null, false,
                false, false, 0, 0, SourceType.Blog, Collections.emptyList(), Collections.emptyList()));
        db.feedCategoryMappingDao().insertAll(new FeedCategoryMappingEntity[]{
                new FeedCategoryMappingEntity(feed, tech, false, true),
                new FeedCategoryMappingEntity(feed, news, false, true),
                new FeedCategoryMappingEntity(feed, own, true, false)});

        RecommendedCategoriesViewModel viewModel = new RecommendedCategoriesViewModel(db.categoryDao());
        for (int i = 0; i < 100 && viewModel.getState().getValue() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }

        List<String> names = new ArrayList<>();
        for (CategoryEntity category : ((RecommendedCategoriesViewModel.RecommendedCategoriesState.RecommendedCategoriesContent)
                viewModel.getState().getValue()).categories) {
            names.add(category.name);
        }
        assertEquals(List.of("News", "Tech"), names);
    }
}
