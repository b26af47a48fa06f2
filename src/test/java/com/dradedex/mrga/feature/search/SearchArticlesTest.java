package com.dradedex.mrga.feature.search;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.room.Room;

import com.dradedex.mrga.store.RssDatabase;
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
import java.util.Date;
import java.util.List;

import app.blockfilter.ArticleDaoQueryHelper;
import app.search.handlers.SearchArticleDbResult;
import dao.SavedArticlesDaoQueryHelper;
import entity.ArticleEntity;
import entity.FeedEntity;
import entity.SavedArticle;

/** The search tab's queries over the feeds' articles and the saved articles. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SearchArticlesTest {
    private RssDatabase db;
    private long feedId;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        db = Room.inMemoryDatabaseBuilder(context, RssDatabase.class).allowMainThreadQueries().build();
        feedId = db.categoryDao2().insert(new FeedEntity("http://a/feed.xml", "Daily News", null, "a", null, false,
                false, false, 0, 0, SourceType.Blog, Collections.emptyList(), Collections.emptyList()));
    }

    @After
    public void tearDown() {
        db.close();
    }

    private ArticleEntity article(String link, String title, String content, long publishedAt) {
        return new ArticleEntity(link, title, null, content, null, null, feedId, null, null, Collections.emptyList(),
                new Date(publishedAt), false, false, false, null, null, null, null, publishedAt, 0, true, 0, 0);
    }

    private List<String> titles(String text, int offset) {
        List<String> titles = new ArrayList<>();
        for (SearchArticleDbResult result : new ArticleDaoQueryHelper(db.articleDao()).searchArticles(text, offset).blockingFirst()) {
            titles.add(result.feedView.getTitle());
        }
        return titles;
    }

    @Test
    public void feedArticlesMatchByTitleOrTextNewestFirstPageByPage() {
        db.articleDao().insertArticles(Arrays.asList(article("http://a/1", "Rust in space", null, 1000L),
                article("http://a/2", "Belts", "Along the rust belt", 2000L),
                article("http://a/3", "Gardening", "Roses", 3000L),
                article("http://a/4", "It's rust o'clock", null, 500L)));

        assertEquals(Arrays.asList("Belts", "Rust in space", "It's rust o'clock"), titles("RUST", 0));
        assertEquals(Arrays.asList("Rust in space", "It's rust o'clock"), titles("rust", 1));
        // A quote stays inside the SQL literal.
        assertEquals(Collections.singletonList("It's rust o'clock"), titles("it's", 0));
        assertEquals(Collections.emptyList(), titles("nothing like this", 0));
    }

    @Test
    public void savedArticlesMatchByTitleDescriptionOrAuthor() {
        db.feedItemDao().insert(new SavedArticle("http://s/1", "Rust in space", null, null, null, null, "/f/1.html",
                "http://s/1", false, false, new Date(1000L), new Date(1000L), null, 0, 0));
        db.feedItemDao().insert(new SavedArticle("http://s/2", "Roses", "Not about RUST", null, null, null, "/f/2.html",
                "http://s/2", false, false, new Date(2000L), new Date(2000L), null, 0, 0));
        db.feedItemDao().insert(new SavedArticle("http://s/3", "Tulips", null, null, "Ann Rusty", null, "/f/3.html",
                "http://s/3", false, false, new Date(3000L), new Date(3000L), null, 0, 0));
        db.feedItemDao().insert(new SavedArticle("http://s/4", "Daisies", null, null, null, null, "/f/4.html",
                "http://s/4", false, false, new Date(4000L), new Date(4000L), null, 0, 0));
        SavedArticlesDaoQueryHelper saved = new SavedArticlesDaoQueryHelper(db.feedItemDao());

        List<String> found = new ArrayList<>();
        for (SavedArticle article : saved.search("rust").blockingFirst()) found.add(article.link);
        Collections.sort(found);
        assertEquals(Arrays.asList("http://s/1", "http://s/2", "http://s/3"), found);
        assertEquals(0, saved.search("violets").blockingFirst().size());
    }
}
