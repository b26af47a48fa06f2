package com.dradedex.mrga.feature.allread;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.room.Room;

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

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import entity.ArticleEntity;
import entity.FeedCategoryMappingEntity;
import entity.FeedEntity;

/**
 * The Feed tab's unread count (articles of subscribed feeds) and "mark all read" for a category, for
 * one feed, and for articles older than a cut-off, over an in-memory database.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MarkAllReadTest {
    private static final long DAY = 24L * 60 * 60 * 1000;

    private RssDatabase db;
    private MarkAllReadViewModel viewModel;
    private long news;
    private long tech;
    private long newsFeed;
    private long techFeed;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        db = Room.inMemoryDatabaseBuilder(context, RssDatabase.class).allowMainThreadQueries().build();
        viewModel = new MarkAllReadViewModel(db.articleDao());
        newsFeed = feed("http://a/feed.xml", "Daily News");
        techFeed = feed("http://b/feed.xml", "Tech Today");
        long unsubscribedFeed = feed("http://c/feed.xml", "Old Feed");
        news = db.categoryDao().insert(new CategoryEntity("News", 1, 0L, false));
        tech = db.categoryDao().insert(new CategoryEntity("Tech", 2, 0L, false));
        db.feedCategoryMappingDao().insertAll(new FeedCategoryMappingEntity[]{
                new FeedCategoryMappingEntity(newsFeed, news, true, true),
                new FeedCategoryMappingEntity(techFeed, tech, true, true),
                new FeedCategoryMappingEntity(unsubscribedFeed, news, false, true)});
        long now = System.currentTimeMillis();
        db.articleDao().insertArticles(Arrays.asList(
                article("http://a/1", newsFeed, now - 3 * DAY),
                article("http://a/2", newsFeed, now - 60_000L),
                article("http://b/1", techFeed, now - 10 * DAY),
                article("http://b/2", techFeed, now - 60_000L),
                article("http://c/1", unsubscribedFeed, now)));
    }

    @After
    public void tearDown() {
        db.close();
    }

    private long feed(String url, String name) {
        return db.categoryDao2().insert(new FeedEntity(url, name, null, "a", null, false, false, false, 0, 0,
                SourceType.Blog, Collections.emptyList(), Collections.emptyList()));
    }

    private ArticleEntity article(String link, long feedId, long publishedAt) {
        return new ArticleEntity(link, link, null, null, null, null, feedId, null, null, Collections.emptyList(),
                new Date(publishedAt), false, false, false, null, null, null, null, publishedAt, 0, true, 0, 0);
    }

    private int unread() {
        return db.feedCategoryMappingDao().selectUnreadCount().blockingFirst();
    }

    @Test
    public void markingACategoryReadLowersTheFeedTabsUnreadCount() {
        // The unsubscribed feed's article doesn't count.
        assertEquals(4, unread());

        viewModel.markAllRead(AllReadType.TYPE_DEFAULT, news, null).blockingAwait();
        assertEquals(2, unread());

        // Only the tech articles older than a week.
        viewModel.markAllRead(AllReadType.TYPE_DEFAULT, tech,
                MarkAllReadViewModel.olderThanDays(7, System.currentTimeMillis())).blockingAwait();
        assertEquals(1, unread());
    }

    @Test
    public void markingOneFeedOrEverythingRead() {
        viewModel.markAllRead(AllReadType.TYPE_SINGLE_FEED, techFeed, null).blockingAwait();
        assertEquals(2, unread());

        viewModel.markAllRead(AllReadType.TYPE_DEFAULT, MarkAllReadViewModel.ALL, null).blockingAwait();
        assertEquals(0, unread());
    }
}
