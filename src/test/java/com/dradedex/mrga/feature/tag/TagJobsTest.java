package com.dradedex.mrga.feature.tag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;

import com.dradedex.mrga.feature.tag.managetags.ManageTagsViewModel;
import com.dradedex.mrga.store.RssDatabase;
import com.dradedex.mrga.store.entities.TagEntity;
import com.dradedex.plenary.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import app.tags.ErrorIgnoringCallback;
import app.tags.TagListItem;
import app.tags.TagUpdateStateHandler;
import app.tags.TagsViewModelCallable;
import entity.ArticleTagMappingEntity;
import entity.SavedArticle;
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable;
import io.reactivex.rxjava3.kotlin.SubscribersKt;
import io.reactivex.rxjava3.observers.TestObserver;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Assigning tags to a saved article, and creating and deleting tags, through the screens' view models. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TagJobsTest {
    private static final String LINK = "https://example.org/a";
    private RssDatabase db;

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RssDatabase.class)
                .allowMainThreadQueries().setQueryExecutor(Runnable::run).setTransactionExecutor(Runnable::run).build();
        Date now = new Date();
        db.feedItemDao().insert(new SavedArticle(LINK, "A title", "About", null, "Ann", "/tmp/readable.txt",
                "/tmp/html.txt", "https://example.org/", false, false, now, now, null));
    }

    @After
    public void tearDown() {
        db.close();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void manageTagsCreatesATagOnceAndSaysSo() {
        ManageTagsViewModel model = new ManageTagsViewModel(db.tagDao(), db.feedItemDao(), db.articleTagMappingDao());
        TestObserver<Integer> messages = model.messages.test();
        model.createTag(" news ");
        model.createTag("news");
        messages.assertValues(R.string.tag_creation_success, R.string.tag_already_exists);
        assertEquals(1, db.tagDao().countByName("news"));
        assertEquals(1, db.tagDao().getTagCount());
    }

    @Test
    public void deletingATagInUseAsksFirstAndKeepsTheArticle() {
        ManageTagsViewModel model = new ManageTagsViewModel(db.tagDao(), db.feedItemDao(), db.articleTagMappingDao());
        long unused = db.tagDao().insert(new TagEntity("unused", 0));
        long used = db.tagDao().insert(new TagEntity("used", 0));
        db.articleTagMappingDao().replaceTags(LINK, Collections.singletonList(new ArticleTagMappingEntity(LINK, used)));
        TestObserver<ManageTagsViewModel.DeleteConfirmationDialogState> dialogs = model.getDeleteDialog().test();

        model.deleteTag(0, new TagEntity("unused", unused));
        assertEquals(0, db.tagDao().countByName("unused"));
        dialogs.assertNoValues();

        TagEntity tag = new TagEntity("used", used);
        model.deleteTag(1, tag);
        dialogs.assertValueCount(1);
        assertEquals(1, dialogs.values().get(0).mappedArticles);
        assertEquals(1, db.tagDao().countByName("used"));
        assertEquals(1, db.feedItemDao().getByLink(LINK).size());

        // confirmed: the tag is taken off its articles, then deleted (ConfirmDeleteClickListener's path)
        db.articleTagMappingDao().deleteByTagId(used).blockingAwait();
        model.deleteTag(1, tag);
        assertEquals(0, db.tagDao().countByName("used"));
        assertEquals(1, db.feedItemDao().getByLink(LINK).size());
    }

    @Test
    public void selectedTagsAreStoredAsTheArticlesTags() {
        long news = db.tagDao().insert(new TagEntity("news", 0));
        long later = db.tagDao().insert(new TagEntity("later", 0));
        db.tagDao().insert(new TagEntity("other", 0));
        TagsViewModel model = new TagsViewModel(db.tagDao(), db.articleTagMappingDao());
        model.start(new long[]{news});
        for (TagListItem item : model.getTagItems()) {
            if (item.entity.id == later) model.toggle(item);
        }
        // TagsConfirmClickListener's path for an article
        model.disposables.add(SubscribersKt.subscribeBy(
                new SingleFromCallable<>(new TagsViewModelCallable(model, LINK, 0)),
                ErrorIgnoringCallback.INSTANCE, new TagUpdateStateHandler(model)));

        assertTrue(model.state.getValue().updated);
        List<TagEntity> stored = db.articleTagMappingDao().getTagsForLink(LINK).blockingFirst();
        assertEquals(2, stored.size());
        for (TagEntity t : stored) assertFalse("other".equals(t.name));
    }
}
