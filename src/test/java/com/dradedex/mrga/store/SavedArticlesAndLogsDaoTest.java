package com.dradedex.mrga.store;

import android.app.Application;

import static com.dradedex.mrga.store.StoreFixtures.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.blockfilter.ArticleTagMappingDao;
import app.blockfilter.BlockedArticleBaseDao;
import app.blockfilter.FeedDao;
import app.blockfilter.FeedItemDao;
import app.blockfilter.HistoryInsertFunction;
import app.blockfilter.HistoryRepository;
import app.blockfilter.KeyedListDao;
import app.blockfilter.TagDao;

import com.dradedex.mrga.feature.keywordsfilter.KeywordFilterType;
import com.dradedex.mrga.store.entities.HistoryEntity;
import com.dradedex.mrga.store.entities.TagEntity;

import entity.ArticleTagMappingEntity;
import entity.DeletedArticlesEntity;
import entity.Highlight;
import entity.NorreLorEntity;
import entity.SavedArticle;

import highlights.HighlightWithArticle;

import io.reactivex.rxjava3.core.Completable;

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
public class SavedArticlesAndLogsDaoTest {
    private RssDatabase db;
    private FeedItemDao saved;
    private TagDao tags;
    private ArticleTagMappingDao tagMappings;

    @Before
    public void setUp() {
        db = StoreFixtures.database();
        saved = db.feedItemDao();
        tags = db.tagDao();
        tagMappings = db.articleTagMappingDao();
    }

    @After
    public void tearDown() {
        db.close();
    }

    private static SavedArticle savedArticle(String link, boolean favorite, boolean read, long createdAt) {
        return new SavedArticle(link, "Title " + link, null, null, null, null, "/files/" + link.hashCode() + ".html",
                link, favorite, read, new Date(createdAt), new Date(createdAt), null, 0, 0);
    }

    @Test
    public void savedArticlesAreTaggedAndListedPerTagUntaggedOrFiltered() {
        saved.insert(savedArticle("https://x.example/1", true, false, 1000L));
        saved.insert(savedArticle("https://x.example/2", false, true, 2000L));
        long work = tags.insert(new TagEntity("work", 0L));
        long later = tags.insert(new TagEntity("later", 0L));
        tagMappings.insert(new ArticleTagMappingEntity("https://x.example/1", work));

        assertEquals(Collections.singletonList("https://x.example/1"), links(saved.observePageByFeed(work, null, null).blockingFirst()));
        assertEquals(Collections.singletonList("https://x.example/2"), links(saved.observeAllPage(null, null).blockingFirst()));
        assertEquals(Arrays.asList("https://x.example/2", "https://x.example/1"), links(saved.observePage(null, null).blockingFirst()));
        assertEquals(Collections.singletonList("https://x.example/1"), links(saved.observePage(1, null).blockingFirst()));
        assertEquals(Collections.singletonList("https://x.example/1"), links(saved.observePage(null, 0).blockingFirst()));
        saved.markAsRead(Collections.singletonList("https://x.example/1"));
        assertTrue(saved.observePage(null, 0).blockingFirst().isEmpty());

        tagMappings.replaceTagsForLink("https://x.example/1", Collections.singletonList(
                new ArticleTagMappingEntity("https://x.example/1", later)));
        List<TagEntity> ofFirst = tagMappings.getTagsForLink("https://x.example/1").blockingFirst();
        assertEquals(1, ofFirst.size());
        assertEquals("later", ofFirst.get(0).name);

        saved.deleteByLinks(Collections.singletonList("https://x.example/1")).blockingAwait();
        assertTrue(tagMappings.getTagsForLink("https://x.example/1").blockingFirst().isEmpty());
        assertEquals(Long.valueOf(1L), saved.observeCount().blockingFirst());
    }

    @Test
    public void highlightsAreKeptPerSavedArticleAndGoWithIt() throws Exception {
        FeedDao highlights = db.feedDao();
        saved.insert(savedArticle("https://x.example/1", false, false, 1000L));
        await((scope, c) -> highlights.insertFeed(new Highlight("https://x.example/1", 3, 9, "quoted"), c));
        List<Highlight> ofArticle = highlights.observeByName("https://x.example/1").blockingFirst();
        assertEquals(1, ofArticle.size());
        assertEquals("quoted", ofArticle.get(0).highlightedText);
        List<HighlightWithArticle> all = highlights.observeAllFeeds().blockingFirst();
        assertEquals("Title https://x.example/1", all.get(0).title);

        await((scope, c) -> highlights.updateCounts("https://x.example/1", 3, 9, c));
        assertEquals(Integer.valueOf(0), highlights.countAll().blockingFirst());
    }

    @Test
    public void historyCountsRepeatedVisitsOfALink() {
        HistoryRepository repository = new HistoryRepository(db.historyDao());
        Date first = new Date(1000L);
        Date second = new Date(2000L);
        visit(repository, first);
        visit(repository, second);
        List<HistoryEntity> entries = db.historyDao()
                .observeHistoryEntries("https://x.example/1", HistoryEntity.VisitType.FeedArticle).blockingGet();
        assertEquals(1, entries.size());
        assertEquals(2, entries.get(0).visitCount);
        assertEquals(first, entries.get(0).firstVisit);
        assertEquals(second, entries.get(0).lastVisit);
    }

    private static void visit(HistoryRepository repository, Date at) {
        HistoryInsertFunction step = new HistoryInsertFunction("https://x.example/1", "Title", at,
                HistoryEntity.VisitType.FeedArticle, repository);
        List<HistoryEntity> existing = repository.historyDao
                .observeHistoryEntries("https://x.example/1", HistoryEntity.VisitType.FeedArticle).blockingGet();
        ((Completable) step.apply(existing)).blockingAwait();
    }

    @Test
    public void blockedArticlesAreLoggedNewestFirstAndTrimmed() throws Exception {
        BlockedArticleBaseDao blocked = db.blockedArticleBaseDao();
        blocked.insertOrReplace(
                new NorreLorEntity(0L, "https://x.example/1", "One", 1000L, KeywordFilterType.Blocked,
                        Arrays.asList("crypto"), 1L, "Feed"),
                new NorreLorEntity(0L, "https://x.example/2", "Two", 2000L, KeywordFilterType.Allowed,
                        Arrays.asList("science", "space"), 1L, "Feed"));
        List<NorreLorEntity> log = blocked.observeAll().blockingFirst();
        assertEquals("https://x.example/2", log.get(0).link);
        assertEquals(KeywordFilterType.Allowed, log.get(0).keywordFilterType);
        assertEquals(Arrays.asList("science", "space"), log.get(0).keywords);

        await((scope, c) -> blocked.deleteOldest(1, c));
        assertEquals(Integer.valueOf(1), await((scope, c) -> blocked.count(c)));
        assertEquals("https://x.example/2", blocked.observeAll().blockingFirst().get(0).link);
    }

    @Test
    public void deletedArticlesSurviveOnlyWhileASyncStillSeesThem() {
        KeyedListDao deleted = db.keyedListDao();
        deleted.insertIfAbsent(new DeletedArticlesEntity("https://x.example/1", true));
        deleted.insertIfAbsent(new DeletedArticlesEntity("https://x.example/2", true));
        deleted.reset();
        deleted.replaceKeys(Collections.singletonList("https://x.example/2"));
        deleted.clearEntries();
        assertEquals(Collections.singletonList("https://x.example/2"), deleted.getKeys());
    }

    private static List<String> links(List<SavedArticle> list) {
        String[] links = new String[list.size()];
        for (int i = 0; i < links.length; i++) {
            links[i] = list.get(i).link;
        }
        return Arrays.asList(links);
    }
}
