/*
 * Declares the saved-article queries and writes as abstract methods whose bodies are supplied
 * elsewhere. They come in RxJava forms (Completable, Single, Flowable), coroutine forms that take
 * a Continuation, and plain blocking forms. Only findByLink has a body, and it forwards to
 * getByLink.
 */
package app.blockfilter;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.coroutines.Continuation;
import app.db.EntityInserter;
import entity.SavedArticle;
import kotlin.Unit;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

/**
 * Inherits entity insertion from EntityInserter, typed to SavedArticle.
 */
public abstract class FeedItemDao extends EntityInserter<SavedArticle> {
    public abstract Completable deleteByIds(List<String> list);

    /**
     * A method taking a Continuation and returning Object is the JVM shape of a Kotlin suspend
     * function. This one is the coroutine form of deleteByIds.
     */
    public abstract Object deleteByIdsAsync(List<String> list, Continuation<? super Unit> continuation);

    /**
     * Coroutine form of deleteByLinks, resuming with an Integer rather than Unit.
     */
    public abstract Object deleteByLinksAsync(List<String> list, Continuation<? super Integer> continuation);

    public abstract Single<Integer> deleteById(long id);

    /**
     * Limit and offset are boxed Integers, and the same holds for observeAllPage and observePage.
     */
    public abstract Flowable<List<SavedArticle>> observePageByFeed(long feedId, Integer limit, Integer offset);

    public abstract Flowable<List<SavedArticle>> observeAllPage(Integer limit, Integer offset);

    public abstract void setFlags(String link, int flags);

    public abstract void setSaved(String link, int saved);

    public abstract Completable deleteByLinks(List<String> list);

    public abstract List<SavedArticle> getByFeedId(long feedId);

    public abstract List<SavedArticle> getByLink(String link);

    /** The saved articles of the link (none: it is not saved), as the custom tab's save action asks. */
    public List<SavedArticle> findByLink(String link) {
        return getByLink(link);
    }

    public abstract Flowable<List<SavedArticle>> observeByFeedId(String feedId);

    public abstract Flowable<Long> observeCount();

    public abstract Flowable<Long> observeCountByFeed(long feedId);

    public abstract Flowable<Long> observeLatest(long id);

    public abstract Flowable<Boolean> observeExists(String link);

    public abstract Flowable<Long> observeTotal();

    public abstract Flowable<Long> observeUnreadCount();

    public abstract Flowable<Long> observeLast();

    public abstract Single<List<SavedArticle>> queryByLink(String link);

    public abstract void markAsRead(List<String> links);

    public abstract Completable addFavorites(List<String> links);

    public abstract Completable removeFavorites(List<String> links);

    /**
     * The 1 is passed to EntityInserter unchanged.
     */
    public FeedItemDao() {
        super(1);
    }

    /**
     * Blocking reads: a caller gets the list directly, so it should not call these where blocking
     * is not allowed.
     */
    public abstract List<SavedArticle> getAllNow();

    public abstract List<SavedArticle> getAllSync();

    /**
     * Flowable form of getByLink.
     */
    public abstract Flowable<List<SavedArticle>> observeByLink(String link);

    public abstract Flowable<List<SavedArticle>> observePage(Integer limit, Integer offset);

    /** Stores how far the article's audio was played (milliseconds). */
    public abstract void updateProgress(String link, int position);

    /** Stores the length of the article's audio (milliseconds). */
    public abstract void updateDuration(String link, int duration);
}
