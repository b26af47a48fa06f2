package com.dradedex.mrga.feature.deletion;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.room.Room;
import androidx.work.ListenableWorker;

import com.dradedex.mrga.store.RssDatabase;
import com.dradedex.mrga.store.entities.SourceType;
import com.dradedex.mrga.sync.Workers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import entity.ArticleEntity;
import entity.DeletedArticlesEntity;
import entity.FeedEntity;

/** The daily article deletion worker. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ArticleDeletionWorkerTest {
    private RssDatabase database;
    private SharedPreferences prefs;
    private Context context;
    private long feedId;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        database = Room.inMemoryDatabaseBuilder(context, RssDatabase.class).allowMainThreadQueries().build();
        prefs = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), 0);
    }

    @After
    public void tearDown() {
        database.close();
    }

    private ListenableWorker.Result runWorker() throws InterruptedException {
        return Workers.run(new ArticleDeletionWorker(context, Workers.parameters(),
                database.articleDao(), database.keyedListDao()));
    }

    private ArticleEntity article(String link, long syncedAt) {
        if (feedId == 0) {
            feedId = database.categoryDao2().insert(new FeedEntity("http://a/feed.xml", "Feed", null, "a", null, false,
                    false, false, 0, 0, SourceType.Blog, Collections.emptyList(), Collections.emptyList()));
        }
        return new ArticleEntity(link, "Title", null, null, null, null, feedId, null, null, Collections.emptyList(),
                null, false, false, false, null, null, null, null, syncedAt, 0, true, 0, 0);
    }

    @Test
    public void deletesArticlesPastTheirAgeAndClearsTheDeletedArticlesGoneFromTheFeeds() throws Exception {
        prefs.edit().putBoolean("auto_delete_articles", true).putString("article_expiry", "7").apply();
        long old = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(30);
        database.articleDao().insertArticles(Arrays.asList(article("http://a/old", old),
                article("http://a/new", System.currentTimeMillis())));
        database.keyedListDao().insertIfAbsent(new DeletedArticlesEntity("http://a/still-in-feed", true));
        database.keyedListDao().insertIfAbsent(new DeletedArticlesEntity("http://a/gone", false));

        assertEquals(ListenableWorker.Result.success(), runWorker());

        assertEquals(Collections.singletonList("http://a/still-in-feed"), database.keyedListDao().getKeys());
        // the article last synced 30 days ago is past the 7-day expiry and goes; the one synced now stays
        assertEquals(0, database.articleDao().countArticlesByLinks(Arrays.asList("http://a/old")));
        assertEquals(1, database.articleDao().countArticlesByLinks(Arrays.asList("http://a/new")));
    }

    @Test
    public void failsOnAnExpiryThatIsNoNumber() throws Exception {
        prefs.edit().putBoolean("auto_delete_articles", true).putString("article_expiry", "never").apply();
        database.keyedListDao().insertIfAbsent(new DeletedArticlesEntity("http://a/gone", false));

        assertEquals(ListenableWorker.Result.failure(), runWorker());
    }
}
