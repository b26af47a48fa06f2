/*
 * Declares queries over FeedEntity records and related views (WidgetFeed, FeedWithUrl,
 * category-feed pairs). They return their results in three ways: plain values read on the calling
 * thread, one-shot Singles, or Flowables that keep emitting. Only feedsForCategory has a body, and
 * it forwards to observeDetails.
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
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import categories.CategoryAndFeeds;
import app.db.EntityInserter;
import app.search.handlers.FeedWithUrl;
import app.widget.configuration.WidgetFeed;
import entity.FeedEntity;
import java.util.List;

public abstract class CategoryDao2 extends dao.FeedDao {
    public CategoryDao2() {
        super(1);
    }

    public abstract Completable observeFlagged(boolean flagged, long categoryId);

    public abstract Single<FeedEntity> observeById(long id);

    public abstract Single<FeedEntity> observeLatestById(long id);

    public abstract void deleteById(long id);

    public abstract void updateTitle(long categoryId, String title);

    public abstract Single<List<WidgetFeed>> observeAll();

    /**
     * getAll, getNames and getIds return their lists directly on the caller's thread, unlike the
     * Rx methods around them.
     */
    public abstract List<FeedEntity> getAll();

    public abstract Flowable<List<FeedEntity>> observeAllAsFlow();

    public abstract List<String> getNames();

    /**
     * A Flowable emits a fresh list each time, while the Single variants emit once and then
     * complete.
     */
    public abstract Flowable<List<String>> observeNames();

    public abstract Single<List<FeedEntity>> observeByParent(long id);

    public abstract Single<List<FeedEntity>> observeByFeed(long feedId);

    public abstract Single<List<CategoryAndFeeds.CategoryFeed>> observeWithFeeds(long level);

    public abstract Single<List<CategoryAndFeeds.CategoryFeed>> observeWithCount(long level, boolean flag);

    public abstract Single<Integer> countByFeed(long id);

    public abstract Flowable<List<FeedWithUrl>> observeCounts();

    public abstract Single<List<WidgetFeed>> observeDetails(long widgetId);

    public abstract Single<List<FeedEntity>> observeAllList();

    public abstract List<Long> getIds();

    /** The subscribed feeds of a category, in the form the widget configuration lists them. */
    public Single<List<WidgetFeed>> feedsForCategory(long categoryId) {
        // The category id is handed over unchanged as observeDetails' widgetId argument. Since the
        // result is a Single, it emits one list and does not follow later changes.
        return observeDetails(categoryId);
    }
}
