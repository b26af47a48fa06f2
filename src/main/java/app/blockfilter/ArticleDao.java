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

import app.search.handlers.SearchArticleDbResult;

import app.db.EntityInserter;

import com.dradedex.mrga.feature.feed.articles.ArticleFeedView;

import androidx.paging.DataSource;

import java.util.List;

import entity.ArticleEntity;
import entity.ArticleUpdateEntity;

/**
 * Room generates the abstract queries. The concrete methods here only adapt their arguments or
 * combine those queries.
 */
public abstract class ArticleDao extends EntityInserter<ArticleEntity> {
    public ArticleDao() {
        super(1);
    }

    public abstract Completable deleteArticlesCompletable(List<String> links);

    public abstract Object updateArticleSyncTime(int type, long time, Continuation<? super Unit> continuation);

    public abstract Object updateArticleSaved(long id, int value, Continuation<? super Unit> continuation);

    public abstract Object updateArticleArchived(long id, int value, long time, Continuation<? super Unit> continuation);

    public abstract Object updateArticleRead(long id, int value, Continuation<? super Unit> continuation);

    public abstract Object updateArticleStarred(long id, int value, long time, Continuation<? super Unit> continuation);

    public abstract void deleteArticles(List<String> links);

    public abstract Completable markUnread(List<String> links);

    public abstract Completable markAsRead(List<String> links);

    /** Marks the articles with these links as read (the quick action of an article notification). */
    public Completable markArticlesAsRead(List<String> links) {
        return markAsRead(links);
    }

    public abstract Object removeArticlesByLinks(List<String> links, Continuation<? super Unit> continuation);

    public abstract Completable getFeedArticleCount(int first, int second, Long from, Long to, Integer firstFilter, Integer secondFilter);

    public abstract Completable getStarredArticleCount(int first, int second, Long from, Long to, Integer firstFilter, Integer secondFilter);

    public abstract Completable getSavedArticleCount(int first, int second, Long from, Long to, Integer firstFilter, Integer secondFilter);

    public abstract Completable getArchivedArticleCount(int first, int second, Long from, Long to, Integer firstFilter, Integer secondFilter);

    public abstract Completable getUnreadArticleCount(int first, int second, Long from, Long to, Integer firstFilter, Integer secondFilter);

    public abstract Completable getReadArticleCount(int first, int second, Long from, Long to, Integer firstFilter, Integer secondFilter);

    public abstract Completable markAsFavorite(String link);

    public abstract Flowable<List<SearchArticleDbResult>> searchArticles(SupportSQLiteQuery query);

    public abstract Flowable<List<SearchArticleDbResult>> observeArticlesByFeed(String feedId, int value);

    public abstract Flowable<Long> observeArticleCount();

    public abstract Flowable<Long> observeArticleCountSince(long since);

    /** The number of unread articles of the feeds subscribed in this category. */
    public abstract long getUnreadCount(long categoryId);

    public abstract Flowable<Long> observeUnreadCount();

    public abstract Flowable<Long> observeUnreadCountSince(long since);

    public abstract void setArticleStarred(String link, int value);

    public abstract void setArticleRead(String link, int value);

    public abstract void createOrUpdate(List<ArticleUpdateEntity> list);

    /** Updates the articles of a sync that were already stored (their read, starred and saved state stays). */
    public void insertArticleSummaries(List<ArticleUpdateEntity> list) {
        createOrUpdate(list);
    }

    public abstract List<ArticleFeedView> rawQuery(SupportSQLiteQuery query);

    public abstract DataSource.Factory<Integer, ArticleFeedView> queryArticleFeedPaged(SupportSQLiteQuery query);

    public abstract long getLastSyncTime();

    public abstract int countArticlesByLinks(List<String> links);

    public abstract List<ArticleFeedView> getArticleFeedViews(SupportSQLiteQuery query);

    public abstract List<String> getArticleLinksSince(long since);

    public abstract List<ArticleFeedView> queryArticlesByFeed(String feedId);

    public abstract Single<List<ArticleFeedView>> observeArticlesByFeedFlow(String feedId);

    public abstract Flowable<Boolean> observeArticleStarredState(String link);

    public abstract Flowable<Boolean> observeArticleReadState(String link);

    public abstract List<ArticleEntity> getArticlesByLinks(List<String> links);

    /** The articles with these ids (an article's id is its link). */
    public List<ArticleEntity> getArticlesByIds(List<String> ids) {
        return getArticlesByLinks(ids);
    }

    /** The number of articles of this feed. */
    public abstract long countForFeed(long feedId);

    /** The number of articles stored. */
    public abstract long countAll();

    public abstract long getArticleIdsByTime(long timestamp);

    public abstract Flowable<Long> observeArticleCountForFeed(long feedId);

    public abstract Flowable<Long> observeArticleCountForTime(long timestamp);

    public abstract List<Long> insertArticles(List<ArticleEntity> list);

    public abstract Completable markArticlesAsUnread(List<String> links);

    public abstract Completable addFavorite(String link);

    public abstract Completable removeFavorites(List<String> links);

    public abstract void markAsSaved(List<String> links);

    public abstract void updateDuration(String link, int duration);

    public abstract List<ArticleFeedView> findArticlesByLink(String link);

    public abstract Object deleteOldArticles(int max, Continuation<? super Unit> continuation);

    /** Marks these articles (by link) as read: the article lists' "mark as read" (typed as the first commit's
     * Completable stand-in, whose renamed operators its caller uses). */
    public ve.a_2 markRead(List<String> links) {
        return new ve.a_2(markAsRead(links));
    }

    /** Deletes these articles (by link) and returns how many were removed (countArticlesByLinks is the DELETE). */
    public int deleteArticles(java.util.Set<String> links) {
        // The set is copied to a list because the queries take a List. A set holds no duplicates,
        // so each link is passed once.
        List<String> list = new java.util.ArrayList<>(links);
        // This runs before deleteArticles, while the rows for these links are still stored.
        int count = countArticlesByLinks(list);
        deleteArticles(list);
        return count;
    }

    /*
     * "Mark above/below as read or unread" of the article lists: the articles of a list (a category's feeds, one
     * feed or every subscribed feed; only starred ones if favorite = 1; only read or unread ones if read is set)
     * in the list's order, from position offset on (next page) or before it (previous page), get the read
     * state value. They are typed as the first commit's Completable stand-in, whose renamed operators their caller
     * uses.
     */

    public ve.a_2 nextPageByNewest(int value, int offset, Long categoryId, Long feedId, Integer favorite, Integer read) {
        return new ve.a_2(markPage(value, offset, true, ArticleDaoQueryHelper.SortOrder.Newest, categoryId, feedId, favorite, read));
    }

    public ve.a_2 nextPageByOldest(int value, int offset, Long categoryId, Long feedId, Integer favorite, Integer read) {
        return new ve.a_2(markPage(value, offset, true, ArticleDaoQueryHelper.SortOrder.Oldest, categoryId, feedId, favorite, read));
    }

    public ve.a_2 nextPageByDefault(int value, int offset, Long categoryId, Long feedId, Integer favorite, Integer read) {
        return new ve.a_2(markPage(value, offset, true, ArticleDaoQueryHelper.SortOrder.Default, categoryId, feedId, favorite, read));
    }

    public ve.a_2 previousPageByNewest(int value, int offset, Long categoryId, Long feedId, Integer favorite, Integer read) {
        return new ve.a_2(markPage(value, offset, false, ArticleDaoQueryHelper.SortOrder.Newest, categoryId, feedId, favorite, read));
    }

    public ve.a_2 previousPageByOldest(int value, int offset, Long categoryId, Long feedId, Integer favorite, Integer read) {
        return new ve.a_2(markPage(value, offset, false, ArticleDaoQueryHelper.SortOrder.Oldest, categoryId, feedId, favorite, read));
    }

    public ve.a_2 previousPageByDefault(int value, int offset, Long categoryId, Long feedId, Integer favorite, Integer read) {
        return new ve.a_2(markPage(value, offset, false, ArticleDaoQueryHelper.SortOrder.Default, categoryId, feedId, favorite, read));
    }

    private Completable markPage(int value, int offset, boolean fromOffset, ArticleDaoQueryHelper.SortOrder sortOrder,
                                 Long categoryId, Long feedId, Integer favorite, Integer read) {
        // The query is built and run only when the result is subscribed to, so every subscription
        // reads the list as it is at that moment.
        return Completable.defer(() -> {
            // The helper appends the shared source and ordering clauses, so the rows selected here
            // follow the same order the list shows.
            ArticleDaoQueryHelper helper = new ArticleDaoQueryHelper(this);
            StringBuilder sql = new StringBuilder(ArticleDaoQueryHelper.SELECT);
            // A feed id wins over a category id. With neither set, the query covers every
            // subscribed feed.
            ArticleDaoQueryHelper.Source source = feedId != null ? new ArticleDaoQueryHelper.Source.Feed(feedId)
                    : categoryId != null ? new ArticleDaoQueryHelper.Source.Category(categoryId)
                    : ArticleDaoQueryHelper.Source.All.INSTANCE;
            helper.appendSource(sql, source);
            if (favorite != null) {
                // Only the int value goes into the SQL text, so these filters are always plain
                // numbers.
                sql.append("and articles.favorite = ").append(favorite.intValue()).append(' ');
            }
            if (read != null) {
                sql.append("and articles.read = ").append(read.intValue()).append(' ');
            }
            helper.appendSortOrder(sql, sortOrder);
            // A negative offset is treated as 0.
            int start = Math.max(offset, 0);
            // Example with offset 20: the next page appends "limit -1 offset 20". SQLite reads a
            // negative limit as no limit, so this selects every row from the 21st on. The previous
            // page appends "limit 20" and selects the first 20 rows. With offset 0, the previous
            // page gets "limit 0" and selects nothing.
            if (fromOffset) {
                sql.append("limit -1 offset ").append(start);
            } else {
                sql.append("limit ").append(start);
            }
            List<String> links = new java.util.ArrayList<>();
            // The query runs synchronously on whichever thread subscribes.
            for (ArticleFeedView view : getArticleFeedViews(new androidx.sqlite.db.SimpleSQLiteQuery(sql.toString()))) {
                links.add(view.getLink());
            }
            // When no row matched, the method completes without issuing an update for an empty
            // list.
            if (links.isEmpty()) {
                return Completable.complete();
            }
            // A value of 1 marks the articles read. Any other value marks them unread.
            return value == 1 ? markAsRead(links) : markUnread(links);
        });
    }

    /** The links of all stored and deleted articles: the sync filters only the items not stored yet and not deleted. */
    public abstract List<String> getAllTitles();
}
