package com.dradedex.mrga.feature.notifications;

import static org.junit.Assert.assertEquals;

import androidx.room.Room;

import com.dradedex.mrga.store.RssDatabase;
import com.dradedex.mrga.store.entities.SourceType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.dradedex.mrga.store.entities.CategoryEntity;

import entity.FeedCategoryMappingEntity;
import entity.FeedEntity;

/** The notification settings list the subscribed feeds, and follow a feed added later. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NotificationSettingsViewModelTest {
    private final RssDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RssDatabase.class)
            .allowMainThreadQueries().build();

    @After
    public void tearDown() {
        db.close();
    }

    private void feed(String url, String name) {
        long feed = db.categoryDao2().insert(new FeedEntity(url, name, null, "example.org", null, false, false, false, 0, 0,
                SourceType.Blog, Collections.emptyList(), Collections.emptyList()));
        long category = db.categoryDao().insert(new CategoryEntity(name, 1, 0L, false));
        db.feedCategoryMappingDao().insertAll(new FeedCategoryMappingEntity[]{new FeedCategoryMappingEntity(feed, category, true, false)});
    }

    private List<FeedEntity> listed(NotificationSettingsViewModel viewModel, int size) {
        return viewModel.state
                .filter(state -> ((NotificationSettingsViewModel.ViewState.Content) state).getFeedList().size() == size)
                .map(state -> ((NotificationSettingsViewModel.ViewState.Content) state).getFeedList())
                .timeout(5, TimeUnit.SECONDS)
                .blockingFirst();
    }

    @Test
    public void listsTheFeedsAndFollowsChanges() {
        feed("http://a/feed.xml", "Daily News");
        NotificationSettingsViewModel viewModel = new NotificationSettingsViewModel(db.categoryDao2());

        assertEquals("Daily News", listed(viewModel, 1).get(0).name);

        feed("http://b/feed.xml", "Tech Today");
        assertEquals(2, listed(viewModel, 2).size());
    }
}
