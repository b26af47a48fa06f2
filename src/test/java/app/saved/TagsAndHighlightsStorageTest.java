package app.saved;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.room.Room;

import com.dradedex.mrga.store.RssDatabase;
import com.dradedex.mrga.store.entities.TagEntity;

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
import java.util.List;

import entity.ArticleTagMappingEntity;
import entity.Highlight;
import entity.SavedArticle;
import highlights.HighlightWithArticle;

/** Storage: tags assigned to a saved article, counted, deleted; highlights stored and listed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TagsAndHighlightsStorageTest {
    private static final String LINK = "https://example.org/a";
    private RssDatabase db;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        db = Room.inMemoryDatabaseBuilder(context, RssDatabase.class).allowMainThreadQueries()
                .setQueryExecutor(Runnable::run).setTransactionExecutor(Runnable::run).build();
        Date now = new Date();
        db.feedItemDao().insert(new SavedArticle(LINK, "A title", "About", null, "Ann", "/tmp/readable.txt",
                "/tmp/html.txt", "https://example.org/", false, false, now, now, null));
    }

    @After
    public void tearDown() {
        db.close();
    }

    @Test
    public void tagsAreCreatedAssignedCountedAndDeleted() {
        long news = db.tagDao().insert(new TagEntity("news", 0));
        long later = db.tagDao().insert(new TagEntity("later", 0));
        assertEquals(1, db.tagDao().countByName("news"));
        assertEquals(0, db.tagDao().countByName("sports"));

        db.articleTagMappingDao().replaceTags(LINK, Arrays.asList(
                new ArticleTagMappingEntity(LINK, news), new ArticleTagMappingEntity(LINK, later)));
        assertEquals(1, db.articleTagMappingDao().getArticleCount(news));
        assertEquals(2, db.articleTagMappingDao().getTagsForLink(LINK).blockingFirst().size());

        // assigning again replaces the article's tags
        db.articleTagMappingDao().replaceTags(LINK, Collections.singletonList(new ArticleTagMappingEntity(LINK, later)));
        assertEquals(0, db.articleTagMappingDao().getArticleCount(news));
        List<TagEntity> tags = db.articleTagMappingDao().getTagsForLink(LINK).blockingFirst();
        assertEquals(Collections.singletonList("later"), Arrays.asList(tags.get(0).name));

        // a tag in use is first taken off its articles, then deleted
        db.articleTagMappingDao().deleteByTagId(later).blockingAwait();
        assertEquals(0, db.articleTagMappingDao().getArticleCount(later));
        db.tagDao().markDeleted(later);
        assertEquals(0, db.tagDao().countByName("later"));
        assertEquals(1, db.tagDao().getTagCount());
    }

    @Test
    public void highlightsAreStoredAndListedWithTheirArticle() {
        db.feedDao().insert(new Highlight(LINK, 0, 7, "A title"));
        db.feedDao().insert(new Highlight(LINK, 10, 15, "About"));

        List<Highlight> stored = db.feedDao().fetchHighlights(LINK).blockingFirst();
        assertEquals(2, stored.size());
        assertEquals(10, stored.get(1).startIndex);

        List<HighlightWithArticle> all = db.feedDao().observeAllFeeds().blockingFirst();
        assertEquals(2, all.size());
        assertEquals("A title", all.get(0).title);
        assertEquals(LINK, all.get(0).articleLink);
    }
}
