package app.connection.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.room.Room;

import com.dradedex.mrga.store.RssDatabase;
import com.dradedex.mrga.store.entities.CategoryEntity;
import com.dradedex.mrga.store.entities.SourceType;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter;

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

import app.blockfilter.ArticleDaoQueryHelper;
import entity.ArticleEntity;
import entity.FeedCategoryMappingEntity;
import entity.FeedEntity;

/** What the local web server sends about the feeds' and the saved articles, read from the database. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DataBridgeTest {
    private RssDatabase db;
    private DataBridge bridge;
    private long feedId;
    private long news;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        db = Room.inMemoryDatabaseBuilder(context, RssDatabase.class).allowMainThreadQueries().build();
        Moshi moshi = new Moshi.Builder().add(Date.class, new Rfc3339DateJsonAdapter().nullSafe()).build();
        bridge = new DataBridge(new ArticleDaoQueryHelper(db.articleDao()), db.categoryDao(), db.articleDao(),
                db.tagDao(), db.feedItemDao(), db.articleTagMappingDao(), moshi);
        feedId = db.categoryDao2().insert(new FeedEntity("http://a/feed.xml", "Daily News", null, "a", null, false,
                false, false, 0, 0, SourceType.Blog, Collections.emptyList(), Collections.emptyList()));
        news = db.categoryDao().insert(new CategoryEntity("News", 1, 0L, false));
        db.feedCategoryMappingDao().insertAll(new FeedCategoryMappingEntity[]{
                new FeedCategoryMappingEntity(feedId, news, true, true)});
    }

    @After
    public void tearDown() {
        db.close();
    }

    private ArticleEntity article(String link, String title, long publishedAt) {
        return new ArticleEntity(link, title, null, null, null, null, feedId, null, null, Collections.emptyList(),
                new Date(publishedAt), false, false, false, null, null, null, null, publishedAt, 0, true, 0, 0);
    }

    @Test
    public void feedArticlesAndOneArticleByItsLink() {
        db.articleDao().insertArticles(Arrays.asList(article("http://a/1", "First", 1000L),
                article("http://a/2", "Second", 2000L)));

        String all = bridge.articlesJson(-1L);
        assertTrue(all, all.indexOf("Second") < all.indexOf("First") && all.indexOf("First") > 0);
        assertTrue(all, all.contains("\"feedName\":\"Daily News\""));
        // The page asks for a category's articles (its categories are the "feeds" it lists).
        assertEquals(all, bridge.articlesJson(news));
        assertEquals("[]", bridge.articlesJson(news + 1));
        // The page asks by link, with or without the trailing slash the server may add.
        assertTrue(bridge.articleJson("http://a/1").contains("\"title\":\"First\""));
    }

    @Test
    public void categoriesAndTagsGoOutThroughTheirGeneratedAdapters() throws Exception {
        db.categoryDao().insert(new CategoryEntity("Tech", 2, 0L, false));

        // More than one category: the page gets an "All" entry (id -1) first.
        String categories = bridge.categoriesJson();
        assertTrue(categories, categories.startsWith("[{\"name\":\"All\",\"sortOrder\":0,\"id\":-1,\"isDeleted\":false}"));
        assertTrue(categories, categories.contains("\"name\":\"News\",\"sortOrder\":1"));
        assertTrue(categories, categories.contains("\"name\":\"Tech\",\"sortOrder\":2"));

        // Tags go out only once saved articles carry them; the tag entity's adapter writes and reads them.
        assertEquals("[]", bridge.tagsJson());
        Moshi moshi = new Moshi.Builder().build();
        com.squareup.moshi.JsonAdapter<com.dradedex.mrga.store.entities.TagEntity> tags =
                moshi.adapter(com.dradedex.mrga.store.entities.TagEntity.class);
        assertEquals("{\"name\":\"Later\",\"id\":7}", tags.toJson(new com.dradedex.mrga.store.entities.TagEntity("Later", 7L)));
        assertEquals(new com.dradedex.mrga.store.entities.TagEntity("Later", 0L), tags.fromJson("{\"name\":\"Later\"}"));

        // What the page sends back reads the same way; absent ids take the entity's default.
        CategoryEntity read = moshi.adapter(CategoryEntity.class).fromJson("{\"name\":\"Science\",\"sortOrder\":3}");
        assertEquals(new CategoryEntity("Science", 3, 0L, false), read);
    }
}
