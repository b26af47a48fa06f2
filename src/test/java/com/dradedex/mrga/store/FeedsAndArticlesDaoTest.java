package com.dradedex.mrga.store;

import android.app.Application;

import static com.dradedex.mrga.store.StoreFixtures.article;
import static com.dradedex.mrga.store.StoreFixtures.await;
import static com.dradedex.mrga.store.StoreFixtures.feed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.sqlite.db.SimpleSQLiteQuery;

import app.blockfilter.ArticleDao;
import app.blockfilter.ArticleDaoQueryHelper;
import app.blockfilter.CategoryDao;
import app.blockfilter.CategoryDao2;
import app.blockfilter.FeedCategoryMappingDao;

import com.dradedex.mrga.feature.feed.articles.ArticleFeedView;
import com.dradedex.mrga.store.entities.CategoryEntity;

import entity.ArticleEntity;
import entity.ArticleUpdateEntity;
import entity.FeedCategoryMappingEntity;
import entity.FeedEntity;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FeedsAndArticlesDaoTest {
    private RssDatabase db;
    private CategoryDao categories;
    private CategoryDao2 feeds;
    private FeedCategoryMappingDao mappings;
    private ArticleDao articles;
    private long news;
    private long tech;
    private long feedA;
    private long feedB;

    @Before
    public void setUp() {
        db = StoreFixtures.database();
        categories = db.categoryDao();
        feeds = db.categoryDao2();
        mappings = db.feedCategoryMappingDao();
        articles = db.articleDao();
        news = categories.insert(new CategoryEntity("News", 1, 0L, false));
        tech = categories.insert(new CategoryEntity("Tech", 2, 0L, false));
        List<Long> ids = feeds.insert(feed("https://a.example/rss", "A"), feed("https://b.example/rss", "B"));
        feedA = ids.get(0);
        feedB = ids.get(1);
        mappings.insertAll(new FeedCategoryMappingEntity[] {
                new FeedCategoryMappingEntity(feedA, news, true, false),
                new FeedCategoryMappingEntity(feedB, tech, true, true),
                new FeedCategoryMappingEntity(feedB, news, false, true)});
    }

    @After
    public void tearDown() {
        db.close();
    }

    @Test
    public void storesAndListsFeedsAndCategories() {
        assertEquals(Arrays.asList("News", "Tech"), names(categories.getVisibleCategories()));
        assertEquals(-1L, categories.insert(new CategoryEntity("News", 3, 0L, false)));
        assertEquals(2, categories.getCategoryCount());
        assertEquals(Arrays.asList("https://a.example/rss", "https://b.example/rss"), feeds.getNames());
        List<FeedEntity> inNews = feeds.observeByParent(news).blockingGet();
        assertEquals(1, inNews.size()); // B is in News but not subscribed there
        assertEquals("https://a.example/rss", feeds.observeById(feedA).blockingGet().url);
    }

    @Test
    public void subscriptionsOfDefaultFeedsAreSwitchedNotDeleted() {
        mappings.updateSubscriptions(feedB, Collections.singletonList(news));
        assertEquals(Integer.valueOf(2), mappings.countSubscribed().blockingFirst());
        List<FeedCategoryMappingEntity> ofB = mappings.getByFeedId(feedB);
        assertEquals(2, ofB.size());
        for (FeedCategoryMappingEntity m : ofB) {
            assertEquals(m.categoryId == news, m.subscribed);
        }
    }

    @Test
    public void deletingAFeedRemovesItsMappingsAndArticles() {
        articles.insertArticles(Collections.singletonList(article("https://a.example/1", feedA, 1000L, false, false)));
        feeds.deleteById(feedA);
        assertTrue(mappings.getByFeedId(feedA).isEmpty());
        assertEquals(Long.valueOf(0L), articles.observeArticleCount().blockingFirst());
    }

    @Test
    public void queriesArticlesPerFeedWithTheirFeedAndCountsUnreadAndStarred() {
        articles.insertArticles(Arrays.asList(
                article("https://a.example/1", feedA, 1000L, false, false),
                article("https://a.example/2", feedA, 2000L, true, true),
                article("https://b.example/1", feedB, 3000L, false, false)));
        List<ArticleFeedView> ofA = articles.queryArticlesByFeed(String.valueOf(feedA));
        assertEquals(2, ofA.size());
        assertEquals("https://a.example/2", ofA.get(0).getLink());
        assertEquals("A", ofA.get(0).getFeedName());
        assertEquals(Collections.singletonList("news"), ofA.get(0).getCategories());
        assertEquals(Long.valueOf(2L), articles.observeUnreadCount().blockingFirst());
        assertTrue(articles.observeArticleStarredState("https://a.example/2").blockingFirst());
        assertEquals(1, articles.observeArticlesByFeed(String.valueOf(feedA), 0).blockingFirst().size());
    }

    @Test
    public void marksArticlesReadAndDeletesThem() {
        articles.insertArticles(Arrays.asList(
                article("https://a.example/1", feedA, 1000L, false, false),
                article("https://a.example/2", feedA, 2000L, false, false)));
        // the notification's quick actions
        articles.markAsRead(Collections.singletonList("https://a.example/1")).blockingAwait();
        articles.markAsFavorite("https://a.example/1").blockingAwait();
        assertTrue(articles.observeArticleReadState("https://a.example/1").blockingFirst());
        assertTrue(articles.observeArticleStarredState("https://a.example/1").blockingFirst());
        assertEquals(Long.valueOf(1L), articles.observeUnreadCount().blockingFirst());
        articles.deleteArticles(Collections.singletonList("https://a.example/2"));
        assertEquals(1, articles.countArticlesByLinks(Arrays.asList("https://a.example/1", "https://a.example/2")));
    }

    @Test
    public void aSyncUpdatesContentButKeepsTheReadAndStarredState() {
        articles.insertArticles(Collections.singletonList(article("https://a.example/1", feedA, 1000L, true, true)));
        articles.createOrUpdate(Arrays.asList(
                update("https://a.example/1", "New title"),
                update("https://a.example/3", "Brand new")));
        List<ArticleEntity> stored = articles.getArticlesByLinks(Arrays.asList("https://a.example/1", "https://a.example/3"));
        assertEquals(2, stored.size());
        for (ArticleEntity a : stored) {
            boolean old = a.link.equals("https://a.example/1");
            assertEquals(old ? "New title" : "Brand new", a.title);
            assertEquals(old, a.isRead);
            assertEquals(old, a.isFavorite);
        }
    }

    @Test
    public void removingOldArticlesKeepsTheNewestAndTheStarred() throws Exception {
        articles.insertArticles(Arrays.asList(
                article("https://a.example/old", feedA, 1000L, false, false),
                article("https://a.example/starred", feedA, 1500L, false, true),
                article("https://a.example/new", feedA, 2000L, false, false)));
        await((scope, continuation) -> articles.deleteOldArticles(1, continuation));
        List<ArticleEntity> left = articles.getArticlesByLinks(
                Arrays.asList("https://a.example/old", "https://a.example/starred", "https://a.example/new"));
        assertEquals(2, left.size());
        for (ArticleEntity a : left) {
            assertFalse(a.link.endsWith("old"));
        }
    }

    @Test
    public void listsTheUnreadArticlesOfACategoryNewestFirst() {
        articles.insertArticles(Arrays.asList(
                article("https://a.example/1", feedA, 1000L, false, false),
                article("https://a.example/2", feedA, 2000L, true, false),
                article("https://a.example/3", feedA, 3000L, false, false),
                article("https://b.example/1", feedB, 4000L, false, false)));
        ArticleDaoQueryHelper helper = new ArticleDaoQueryHelper(articles);
        StringBuilder sql = new StringBuilder("select articles.*, feeds.name as feedName, feeds.domain as domain, "
                + "feeds.iconUrl as iconUrl from articles join feeds on (articles.feedId = feeds.id) ");
        helper.appendSource(sql, new ArticleDaoQueryHelper.Source.Category(news));
        helper.appendArticlesFilter(sql, ArticleDaoQueryHelper.ArticlesFilter.Unread);
        helper.appendSortOrder(sql, ArticleDaoQueryHelper.SortOrder.Newest);
        List<ArticleFeedView> list = articles.rawQuery(new SimpleSQLiteQuery(sql.toString()));
        assertEquals(2, list.size());
        assertEquals("https://a.example/3", list.get(0).getLink());
        assertEquals("https://a.example/1", list.get(1).getLink());
    }

    @Test
    public void marksTheArticlesBelowAndAboveAPositionOfACategory() {
        articles.insertArticles(Arrays.asList(
                article("https://a.example/1", feedA, 1000L, false, false),
                article("https://a.example/2", feedA, 2000L, false, false),
                article("https://a.example/3", feedA, 3000L, false, false),
                article("https://b.example/1", feedB, 4000L, false, false)));
        // "mark below as read" from the second row of the News list, newest first
        articles.nextPageByNewest(1, 1, news, null, null, null).blockingAwait();
        assertFalse(articles.observeArticleReadState("https://a.example/3").blockingFirst());
        assertTrue(articles.observeArticleReadState("https://a.example/2").blockingFirst());
        assertTrue(articles.observeArticleReadState("https://a.example/1").blockingFirst());
        assertFalse(articles.observeArticleReadState("https://b.example/1").blockingFirst());
        // "mark above as unread" from the third row
        articles.previousPageByNewest(0, 2, news, null, null, null).blockingAwait();
        assertFalse(articles.observeArticleReadState("https://a.example/2").blockingFirst());
        assertTrue(articles.observeArticleReadState("https://a.example/1").blockingFirst());
    }

    private ArticleUpdateEntity update(String link, String title) {
        return new ArticleUpdateEntity(link, title, "d", "c", null, null, feedA, null, null,
                Collections.singletonList("news"), new Date(5000L), null, null, null, null, 2000L, 0, true, 0, 0, 0);
    }

    private static List<String> names(List<CategoryEntity> list) {
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = list.get(i).name;
        }
        return Arrays.asList(names);
    }
}
