package app.blockfilter;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.rxjava3.RxRoom;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converters.StringListConverter;
import app.search.handlers.SearchArticleDbResult;

import com.dradedex.mrga.feature.feed.articles.ArticleFeedView;

import dates.DateConverter;

import entity.ArticleEntity;
import entity.ArticleUpdateEntity;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of ArticleDao (table `articles`; the article views join the feed of each article).
 */
public final class ArticleDaoImpl extends ArticleDao {
    private static final String[] TABLES = {"articles"};
    private static final String[] TABLES_VIEW = {"articles", "feeds"};
    private static final String COLUMNS =
            "(`link`,`title`,`description`,`content`,`coverImage`,`image`,`feedId`,`author`,`authorLink`,`categories`,`publishDate`,`read`,`favorite`,`isSaved`,`embed`,`commentsCount`,`commentsUrl`,`audioUrl`,`lastSyncTime`,`sortOrder`,`hasLink`,`playedMediaPosition`,`totalDuration`)";
    private static final String VALUES = " VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    /** An article with the name, domain and icon of its feed (the columns of ArticleFeedView). */
    private static final String VIEW = "select articles.*, feeds.name as feedName, feeds.domain as domain, "
            + "feeds.iconUrl as iconUrl from articles join feeds on feeds.id = articles.feedId";
    /** The optional filters of the bulk read-state updates: a null argument matches every row. */
    private static final String RANGE = " and (? is null or publishDate >= ?) and (? is null or publishDate <= ?)"
            + " and (? is null or read = ?) and (? is null or favorite = ?)";

    public final RoomDatabase database;
    public final EntityInsertionAdapter<ArticleEntity> insertAdapter;
    public final EntityInsertionAdapter<ArticleEntity> insertIgnoreAdapter;
    public final EntityDeletionOrUpdateAdapter<ArticleEntity> articleOrIgnoreUpdateAdapter;
    public final DateConverter dateConverter = new DateConverter();
    public final StringListConverter listConverter = new StringListConverter();
    public final ArticleFeedHost host = new ArticleFeedHost(this);

    final DaoSupport.RowReader<ArticleEntity> reader = cursor -> new ArticleEntity(
            cursor.getString(cursor.getColumnIndexOrThrow("link")),
            cursor.getString(cursor.getColumnIndexOrThrow("title")),
            string(cursor, "description"),
            string(cursor, "content"),
            string(cursor, "coverImage"),
            string(cursor, "image"),
            cursor.getLong(cursor.getColumnIndexOrThrow("feedId")),
            string(cursor, "author"),
            string(cursor, "authorLink"),
            listConverter.fromJson(string(cursor, "categories")),
            dateConverter.fromTimestamp(cursor.isNull(cursor.getColumnIndexOrThrow("publishDate"))
                    ? null : cursor.getLong(cursor.getColumnIndexOrThrow("publishDate"))),
            cursor.getInt(cursor.getColumnIndexOrThrow("read")) != 0,
            cursor.getInt(cursor.getColumnIndexOrThrow("favorite")) != 0,
            cursor.getInt(cursor.getColumnIndexOrThrow("isSaved")) != 0,
            string(cursor, "embed"),
            string(cursor, "commentsCount"),
            string(cursor, "commentsUrl"),
            string(cursor, "audioUrl"),
            cursor.getLong(cursor.getColumnIndexOrThrow("lastSyncTime")),
            cursor.getInt(cursor.getColumnIndexOrThrow("sortOrder")),
            cursor.getInt(cursor.getColumnIndexOrThrow("hasLink")) != 0,
            cursor.getInt(cursor.getColumnIndexOrThrow("playedMediaPosition")),
            cursor.getInt(cursor.getColumnIndexOrThrow("totalDuration")));

    static String string(Cursor cursor, String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    static void bindString(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    void bindArticle(SupportSQLiteStatement statement, ArticleEntity article) {
        bindString(statement, 1, article.link);
        bindString(statement, 2, article.title);
        bindString(statement, 3, article.description);
        bindString(statement, 4, article.content);
        bindString(statement, 5, article.coverImage);
        bindString(statement, 6, article.image);
        statement.bindLong(7, article.feedId);
        bindString(statement, 8, article.author);
        bindString(statement, 9, article.authorLink);
        statement.bindString(10, listConverter.toJson(article.categories));
        Long publishDate = dateConverter.toTimestamp(article.publishDate);
        if (publishDate == null) {
            statement.bindNull(11);
        } else {
            statement.bindLong(11, publishDate);
        }
        statement.bindLong(12, article.isRead ? 1L : 0L);
        statement.bindLong(13, article.isFavorite ? 1L : 0L);
        statement.bindLong(14, article.isSaved ? 1L : 0L);
        bindString(statement, 15, article.embed);
        bindString(statement, 16, article.commentsCount);
        bindString(statement, 17, article.commentsUrl);
        bindString(statement, 18, article.audioUrl);
        statement.bindLong(19, article.lastSyncTime);
        statement.bindLong(20, article.sortOrder);
        statement.bindLong(21, article.hasLink ? 1L : 0L);
        statement.bindLong(22, article.playedMediaPosition);
        statement.bindLong(23, article.totalDuration);
    }

    public ArticleDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<ArticleEntity>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `articles` " + COLUMNS + VALUES;
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ArticleEntity article) {
                bindArticle(statement, article);
            }
        };
        this.insertIgnoreAdapter = new EntityInsertionAdapter<ArticleEntity>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `articles` " + COLUMNS + VALUES;
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ArticleEntity article) {
                bindArticle(statement, article);
            }
        };
        this.articleOrIgnoreUpdateAdapter = new EntityDeletionOrUpdateAdapter<ArticleEntity>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR IGNORE `articles` SET `link` = ?,`title` = ?,`description` = ?,`content` = ?,`coverImage` = ?,`image` = ?,`feedId` = ?,`author` = ?,`authorLink` = ?,`categories` = ?,`publishDate` = ?,`read` = ?,`favorite` = ?,`isSaved` = ?,`embed` = ?,`commentsCount` = ?,`commentsUrl` = ?,`audioUrl` = ?,`lastSyncTime` = ?,`sortOrder` = ?,`hasLink` = ?,`playedMediaPosition` = ?,`totalDuration` = ? WHERE `link` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ArticleEntity article) {
                bindArticle(statement, article);
                bindString(statement, 24, article.link);
            }
        };
    }

    private <T> List<T> inTransaction(Callable<List<T>> body) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            List<T> result = body.call();
            database.setTransactionSuccessful();
            return result;
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public long insert(ArticleEntity item) {
        return inTransaction(() -> java.util.Collections.singletonList(insertIgnoreAdapter.insertAndReturnId(item))).get(0);
    }

    @Override
    public List<Long> insert(ArticleEntity... items) {
        return inTransaction(() -> insertIgnoreAdapter.insertAndReturnIdsList(items));
    }

    @Override
    public List<Long> insertAll(ArticleEntity[] items) {
        return inTransaction(() -> insertAdapter.insertAndReturnIdsList(items));
    }

    @Override
    public Completable update(ArticleEntity item) {
        return Completable.fromCallable(new ArticleWriteTask(this, item));
    }

    @Override
    public void update(List<? extends ArticleEntity> items) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            articleOrIgnoreUpdateAdapter.handleMultiple(items);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Completable deleteArticlesCompletable(List<String> links) {
        return DaoSupport.completable(database, "delete from articles where link in (?*)", links);
    }

    /** Sets the sync time of the articles of a feed. */
    @Override
    public Object updateArticleSyncTime(int type, long time, Continuation<? super Unit> continuation) {
        return DaoSupport.suspend(database, continuation, "update articles set lastSyncTime = ? where feedId = ?", time, type);
    }

    @Override
    public Object updateArticleSaved(long id, int value, Continuation<? super Unit> continuation) {
        return DaoSupport.suspend(database, continuation, "update articles set isSaved = ? where rowid = ?", value, id);
    }

    @Override
    public Object updateArticleArchived(long id, int value, long time, Continuation<? super Unit> continuation) {
        return DaoSupport.suspend(database, continuation,
                "update articles set read = ?, lastSyncTime = ? where rowid = ?", value, time, id);
    }

    @Override
    public Object updateArticleRead(long id, int value, Continuation<? super Unit> continuation) {
        return DaoSupport.suspend(database, continuation, "update articles set read = ? where rowid = ?", value, id);
    }

    @Override
    public Object updateArticleStarred(long id, int value, long time, Continuation<? super Unit> continuation) {
        return DaoSupport.suspend(database, continuation,
                "update articles set favorite = ?, lastSyncTime = ? where rowid = ?", value, time, id);
    }

    @Override
    public void deleteArticles(List<String> links) {
        DaoSupport.execute(database, "delete from articles where link in (?*)", links);
    }

    @Override
    public Completable markUnread(List<String> links) {
        return DaoSupport.completable(database, "update articles set read = 0 where link in (?*)", links);
    }

    @Override
    public Completable markAsRead(List<String> links) {
        return DaoSupport.completable(database, "update articles set read = 1 where link in (?*)", links);
    }

    @Override
    public Object removeArticlesByLinks(List<String> links, Continuation<? super Unit> continuation) {
        return DaoSupport.suspend(database, continuation, "update articles set isSaved = 0 where link in (?*)", links);
    }

    /** Sets the read state of the articles of a feed, within the optional date range and read/starred filters. */
    @Override
    public Completable getFeedArticleCount(int first, int second, Long from, Long to, Integer firstFilter, Integer secondFilter) {
        return markRead("feedId = ?", first, second, from, to, firstFilter, secondFilter);
    }

    /** The same for the starred articles of a feed (or of every feed when the feed id is -1). */
    @Override
    public Completable getStarredArticleCount(int first, int second, Long from, Long to, Integer firstFilter, Integer secondFilter) {
        return markRead("favorite = 1 and (? = -1 or feedId = ?)", first, second, from, to, firstFilter, secondFilter);
    }

    /** The same for the saved articles of a feed (or of every feed when the feed id is -1). */
    @Override
    public Completable getSavedArticleCount(int first, int second, Long from, Long to, Integer firstFilter, Integer secondFilter) {
        return markRead("isSaved = 1 and (? = -1 or feedId = ?)", first, second, from, to, firstFilter, secondFilter);
    }

    /** The same for the articles of the feeds of a category. */
    @Override
    public Completable getArchivedArticleCount(int first, int second, Long from, Long to, Integer firstFilter, Integer secondFilter) {
        return markRead("feedId in (select feedId from feedcategorymappings where categoryId = ? and subscribed = 1)",
                first, second, from, to, firstFilter, secondFilter);
    }

    /** The same for the unread articles of a feed (or of every feed when the feed id is -1). */
    @Override
    public Completable getUnreadArticleCount(int first, int second, Long from, Long to, Integer firstFilter, Integer secondFilter) {
        return markRead("read = 0 and (? = -1 or feedId = ?)", first, second, from, to, firstFilter, secondFilter);
    }

    /** The same for the read articles of a feed (or of every feed when the feed id is -1). */
    @Override
    public Completable getReadArticleCount(int first, int second, Long from, Long to, Integer firstFilter, Integer secondFilter) {
        return markRead("read = 1 and (? = -1 or feedId = ?)", first, second, from, to, firstFilter, secondFilter);
    }

    private Completable markRead(String condition, int read, int id, Long from, Long to, Integer readFilter,
            Integer starredFilter) {
        List<Object> args = new ArrayList<>();
        args.add(read);
        int idCount = condition.length() - condition.replace("?", "").length();
        for (int i = 0; i < idCount; i++) {
            args.add(id);
        }
        args.add(from);
        args.add(from);
        args.add(to);
        args.add(to);
        args.add(readFilter);
        args.add(readFilter);
        args.add(starredFilter);
        args.add(starredFilter);
        return DaoSupport.completable(database, "update articles set read = ? where " + condition + RANGE, args.toArray());
    }

    @Override
    public Completable markAsFavorite(String link) {
        return DaoSupport.completable(database, "update articles set favorite = 1 where link = ?", link);
    }

    private List<ArticleFeedView> views(SupportSQLiteQuery query) {
        Cursor cursor = database.query(query, null);
        try {
            return new ArticleFeedMapper(host, database, query, false, false, TABLES_VIEW).convertRows(cursor);
        } finally {
            cursor.close();
        }
    }

    private List<ArticleFeedView> views(String sql, Object... args) {
        return views(DaoSupport.query(sql, args));
    }

    private static List<SearchArticleDbResult> results(List<ArticleFeedView> views) {
        List<SearchArticleDbResult> results = new ArrayList<>(views.size());
        for (ArticleFeedView view : views) {
            results.add(new SearchArticleDbResult(view, view.getCategories()));
        }
        return results;
    }

    @Override
    public Flowable<List<SearchArticleDbResult>> searchArticles(SupportSQLiteQuery query) {
        return RxRoom.createFlowable(database, false, TABLES_VIEW, (Callable<List<SearchArticleDbResult>>) () -> results(views(query)));
    }

    @Override
    public Flowable<List<SearchArticleDbResult>> observeArticlesByFeed(String feedId, int value) {
        return RxRoom.createFlowable(database, false, TABLES_VIEW, (Callable<List<SearchArticleDbResult>>) () -> results(
                views(VIEW + " where articles.feedId = ? and articles.read = ? order by publishDate desc", feedId, value)));
    }

    @Override
    public Flowable<Long> observeArticleCount() {
        return DaoSupport.observeFirst(database, TABLES, DaoSupport.LONG, "select count(*) from articles");
    }

    @Override
    public Flowable<Long> observeArticleCountSince(long since) {
        return DaoSupport.observeFirst(database, TABLES, DaoSupport.LONG,
                "select count(*) from articles where publishDate > ?", since);
    }

    @Override
    public long countForFeed(long feedId) {
        return DaoSupport.queryLong(database, "select count(*) from articles where feedId = ?", feedId);
    }

    @Override
    public long countAll() {
        return DaoSupport.queryLong(database, "select count(*) from articles");
    }

    @Override
    public long getUnreadCount(long categoryId) {
        return DaoSupport.queryLong(database, "select count(*) from articles where read = 0 and feedId in "
                + "(select feedId from feedcategorymappings where categoryId = ? and subscribed = 1)", categoryId);
    }

    @Override
    public Flowable<Long> observeUnreadCount() {
        return DaoSupport.observeFirst(database, TABLES, DaoSupport.LONG, "select count(*) from articles where read = 0");
    }

    @Override
    public Flowable<Long> observeUnreadCountSince(long since) {
        return DaoSupport.observeFirst(database, TABLES, DaoSupport.LONG,
                "select count(*) from articles where read = 0 and publishDate > ?", since);
    }

    /** Stores the play position (ms) of the article's media: the first commit's name; MainViewModel saves the last played media with it. */
    @Override
    public void setArticleStarred(String link, int value) {
        DaoSupport.execute(database, "update articles set playedMediaPosition = ? where link = ?", value, link);
    }

    @Override
    public void setArticleRead(String link, int value) {
        DaoSupport.execute(database, "update articles set read = ? where link = ?", value, link);
    }

    /**
     * Writes articles fetched by a sync: an article already stored gets the new content and keeps its read, starred
     * and saved state; a new one is inserted unread.
     */
    @Override
    public void createOrUpdate(List<ArticleUpdateEntity> list) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            for (ArticleUpdateEntity a : list) {
                Long publishDate = dateConverter.toTimestamp(a.publishDate);
                int changed = DaoSupport.write(database, "update articles set title = ?, description = ?, content = ?, "
                                + "coverImage = ?, image = ?, feedId = ?, author = ?, authorLink = ?, categories = ?, "
                                + "publishDate = ?, embed = ?, commentsCount = ?, commentsUrl = ?, audioUrl = ?, "
                                + "lastSyncTime = ?, sortOrder = ?, hasLink = ? where link = ?",
                        a.title, a.description, a.content, a.coverImage, a.image, a.feedId, a.author, a.authorLink,
                        listConverter.toJson(a.categories), publishDate, a.embed, a.commentsCount, a.commentsUrl,
                        a.audioUrl, a.lastSyncTime, a.sortOrder, a.hasLink, a.link);
                if (changed == 0) {
                    insertIgnoreAdapter.insert(new ArticleEntity(a.link, a.title, a.description, a.content, a.coverImage,
                            a.image, a.feedId, a.author, a.authorLink, a.categories, a.publishDate, false, false, false,
                            a.embed, a.commentsCount, a.commentsUrl, a.audioUrl, a.lastSyncTime, a.sortOrder, a.hasLink,
                            a.playedMediaPosition, a.totalDuration));
                }
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<ArticleFeedView> rawQuery(SupportSQLiteQuery query) {
        database.assertNotSuspendingTransaction();
        return views(query);
    }

    @Override
    public DataSource.Factory<Integer, ArticleFeedView> queryArticleFeedPaged(final SupportSQLiteQuery query) {
        return new DataSource.Factory<Integer, ArticleFeedView>() {
            @Override
            public DataSource<Integer, ArticleFeedView> create() {
                return new ArticleFeedMapper(host, database, query, false, true, TABLES_VIEW);
            }
        };
    }

    @Override
    public long getLastSyncTime() {
        database.assertNotSuspendingTransaction();
        return DaoSupport.queryLong(database, "select max(lastSyncTime) from articles");
    }

    @Override
    public int countArticlesByLinks(List<String> links) {
        // the DELETE of these articles (the auto-deletion worker's only call): returns how many were removed,
        // in chunks that stay under SQLite's limit of bound variables
        int removed = 0;
        for (int from = 0; from < links.size(); from += 500) {
            removed += DaoSupport.execute(database, "delete from articles where link in (?*)",
                    links.subList(from, Math.min(links.size(), from + 500)));
        }
        return removed;
    }

    @Override
    public List<ArticleFeedView> getArticleFeedViews(SupportSQLiteQuery query) {
        database.assertNotSuspendingTransaction();
        return views(query);
    }

    /** The links of the articles that no sync has seen since the given time: the auto-deletion's candidates. */
    @Override
    public List<String> getArticleLinksSince(long since) {
        database.assertNotSuspendingTransaction();
        return DaoSupport.list(database, DaoSupport.STRING, "select link from articles where lastSyncTime < ?", since);
    }

    @Override
    public List<ArticleFeedView> queryArticlesByFeed(String feedId) {
        database.assertNotSuspendingTransaction();
        return views(VIEW + " where articles.feedId = ? order by publishDate desc", feedId);
    }

    @Override
    public Single<List<ArticleFeedView>> observeArticlesByFeedFlow(String feedId) {
        return RxRoom.createSingle((Callable<List<ArticleFeedView>>) () ->
                views(VIEW + " where articles.feedId = ? order by publishDate desc", feedId));
    }

    @Override
    public Flowable<Boolean> observeArticleStarredState(String link) {
        return DaoSupport.observeFirst(database, TABLES, DaoSupport.BOOLEAN, "select favorite from articles where link = ?", link);
    }

    @Override
    public Flowable<Boolean> observeArticleReadState(String link) {
        return DaoSupport.observeFirst(database, TABLES, DaoSupport.BOOLEAN, "select read from articles where link = ?", link);
    }

    @Override
    public List<ArticleEntity> getArticlesByLinks(List<String> links) {
        database.assertNotSuspendingTransaction();
        return DaoSupport.list(database, reader, "select * from articles where link in (?*)", links);
    }

    /** Counts the articles fetched by the sync of the given time. */
    @Override
    public long getArticleIdsByTime(long timestamp) {
        database.assertNotSuspendingTransaction();
        return DaoSupport.queryLong(database, "select count(*) from articles where lastSyncTime = ?", timestamp);
    }

    @Override
    public Flowable<Long> observeArticleCountForFeed(long feedId) {
        return DaoSupport.observeFirst(database, TABLES, DaoSupport.LONG,
                "select count(*) from articles where feedId = ?", feedId);
    }

    @Override
    public Flowable<Long> observeArticleCountForTime(long timestamp) {
        return DaoSupport.observeFirst(database, TABLES, DaoSupport.LONG,
                "select count(*) from articles where lastSyncTime >= ?", timestamp);
    }

    @Override
    public List<Long> insertArticles(List<ArticleEntity> list) {
        return inTransaction(() -> insertIgnoreAdapter.insertAndReturnIdsList(list));
    }

    @Override
    public Completable markArticlesAsUnread(List<String> links) {
        return DaoSupport.completable(database, "update articles set read = 0 where link in (?*)", links);
    }

    @Override
    public Completable addFavorite(String link) {
        return DaoSupport.completable(database, "update articles set favorite = 1 where link = ?", link);
    }

    @Override
    public Completable removeFavorites(List<String> links) {
        return DaoSupport.completable(database, "update articles set favorite = 0 where link in (?*)", links);
    }

    @Override
    public void markAsSaved(List<String> links) {
        DaoSupport.execute(database, "update articles set isSaved = 1 where link in (?*)", links);
    }

    @Override
    public void updateDuration(String link, int duration) {
        DaoSupport.execute(database, "update articles set totalDuration = ? where link = ?", duration, link);
    }

    @Override
    public List<ArticleFeedView> findArticlesByLink(String link) {
        database.assertNotSuspendingTransaction();
        return views(VIEW + " where articles.link = ?", link);
    }

    /** Keeps the newest `max` articles and those starred or saved; deletes the others. */
    @Override
    public Object deleteOldArticles(int max, Continuation<? super Unit> continuation) {
        return DaoSupport.suspend(database, continuation, "delete from articles where favorite = 0 and isSaved = 0 "
                + "and link not in (select link from articles order by publishDate desc limit ?)", max);
    }

    @Override
    public List<String> getAllTitles() {
        database.assertNotSuspendingTransaction();
        return DaoSupport.list(database, DaoSupport.STRING, "select link from articles union select link from deletedarticles");
    }
}
