package app.feed.create;

import static org.junit.Assert.assertEquals;

import androidx.room.Room;

import com.dradedex.mrga.feature.newfeed.create.CategoriesViewModel;
import com.dradedex.mrga.store.RssDatabase;
import com.dradedex.mrga.store.entities.CategoryEntity;
import com.dradedex.mrga.store.entities.SourceType;

import entity.FeedCategoryMappingEntity;
import entity.FeedEntity;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A new feed is saved into the categories the user selected, and only those. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CategoryFeedFetcherTest {
    private final RssDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RssDatabase.class)
            .allowMainThreadQueries().build();

    @After
    public void tearDown() {
        db.close();
    }

    @Test
    public void newFeedIsMappedToTheSelectedCategoriesOnly() {
        long feedId = db.categoryDao2().insert(new FeedEntity("https://example.org/rss", "Example", "About", "example.org", "",
                false, false, false, 0L, 0L, SourceType.Blog, Collections.emptyList(), Collections.emptyList()));
        long news = db.categoryDao().insert(new CategoryEntity("News", 1, 0L, false));
        long tech = db.categoryDao().insert(new CategoryEntity("Tech", 2, 0L, false));
        CategoriesViewModel viewModel = new CategoriesViewModel(db.categoryDao(), db.categoryDao2(), db.feedCategoryMappingDao());
        CategoryFeedFetcher fetcher = new CategoryFeedFetcher(viewModel);
        fetcher.accept(List.of(new CategoryListItem(new CategoryEntity("News", 1, news, false), true),
                new CategoryListItem(new CategoryEntity("Tech", 2, tech, false), false)), null);

        fetcher.apply(feedId);

        List<FeedCategoryMappingEntity> mappings = db.feedCategoryMappingDao().getByFeedId(feedId);
        assertEquals(1, mappings.size());
        assertEquals(news, mappings.get(0).categoryId);
    }
}
