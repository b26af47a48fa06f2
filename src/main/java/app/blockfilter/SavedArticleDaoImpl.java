package app.blockfilter;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import dates.DateConverter;

import entity.SavedArticle;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of FeedItemDao, the DAO of the saved articles (table `savedarticles`). The "feed" of a saved
 * article is one of its tags; the callers pass -1 for all saved articles and -2 for those without a tag.
 */
public final class SavedArticleDaoImpl extends FeedItemDao {
    private static final String[] TABLES = {"savedarticles"};
    private static final String[] TABLES_TAGGED = {"savedarticles", "savedarticletagmappings"};
    private static final String COLUMNS =
            "(`link`,`title`,`description`,`imageFilePath`,`byline`,`readableDataFilePath`,`htmlDataFilePath`,`baseUrl`,`isFavorite`,`isRead`,`createdAt`,`updatedAt`,`audioFilePath`,`playedMediaPosition`,`totalDuration`)";
    private static final String VALUES = " VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    /** Optional filters: a null argument matches every row. */
    private static final String FILTERS = " (? is null or isFavorite = ?) and (? is null or isRead = ?)";
    private static final String ORDER = " order by createdAt desc";
    private static final String WITH_TAG = "link in (select link from savedarticletagmappings where tagId = ?)";
    private static final String WITHOUT_TAG = "link not in (select link from savedarticletagmappings)";

    public final RoomDatabase database;
    public final EntityInsertionAdapter<SavedArticle> insertAdapter;
    public final EntityInsertionAdapter<SavedArticle> insertIgnoreAdapter;
    public final EntityDeletionOrUpdateAdapter<SavedArticle> updateAdapter;
    public static final DateConverter dateConverter = new DateConverter();

    static String string(Cursor cursor, String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    static final DaoSupport.RowReader<SavedArticle> READER = cursor -> new SavedArticle(
            cursor.getString(cursor.getColumnIndexOrThrow("link")),
            string(cursor, "title"),
            string(cursor, "description"),
            string(cursor, "imageFilePath"),
            string(cursor, "byline"),
            string(cursor, "readableDataFilePath"),
            cursor.getString(cursor.getColumnIndexOrThrow("htmlDataFilePath")),
            string(cursor, "baseUrl"),
            cursor.getInt(cursor.getColumnIndexOrThrow("isFavorite")) != 0,
            cursor.getInt(cursor.getColumnIndexOrThrow("isRead")) != 0,
            dateConverter.fromTimestamp(cursor.getLong(cursor.getColumnIndexOrThrow("createdAt"))),
            dateConverter.fromTimestamp(cursor.getLong(cursor.getColumnIndexOrThrow("updatedAt"))),
            string(cursor, "audioFilePath"),
            cursor.getInt(cursor.getColumnIndexOrThrow("playedMediaPosition")),
            cursor.getInt(cursor.getColumnIndexOrThrow("totalDuration")));

    static void bindString(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    static void bindArticle(SupportSQLiteStatement statement, SavedArticle article) {
        bindString(statement, 1, article.link);
        bindString(statement, 2, article.title);
        bindString(statement, 3, article.description);
        bindString(statement, 4, article.imageFilePath);
        bindString(statement, 5, article.byline);
        bindString(statement, 6, article.readableDataFilePath);
        bindString(statement, 7, article.htmlDataFilePath);
        bindString(statement, 8, article.baseUrl);
        statement.bindLong(9, article.isFavorite ? 1L : 0L);
        statement.bindLong(10, article.isRead ? 1L : 0L);
        Long createdAt = dateConverter.toTimestamp(article.createdAt);
        statement.bindLong(11, createdAt == null ? 0L : createdAt);
        Long updatedAt = dateConverter.toTimestamp(article.updatedAt);
        statement.bindLong(12, updatedAt == null ? 0L : updatedAt);
        bindString(statement, 13, article.audioFilePath);
        statement.bindLong(14, article.playedMediaPosition);
        statement.bindLong(15, article.totalDuration);
    }

    public SavedArticleDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<SavedArticle>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `savedarticles` " + COLUMNS + VALUES;
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SavedArticle article) {
                bindArticle(statement, article);
            }
        };
        this.insertIgnoreAdapter = new EntityInsertionAdapter<SavedArticle>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `savedarticles` " + COLUMNS + VALUES;
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SavedArticle article) {
                bindArticle(statement, article);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<SavedArticle>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR IGNORE `savedarticles` SET `link` = ?,`title` = ?,`description` = ?,`imageFilePath` = ?,`byline` = ?,`readableDataFilePath` = ?,`htmlDataFilePath` = ?,`baseUrl` = ?,`isFavorite` = ?,`isRead` = ?,`createdAt` = ?,`updatedAt` = ?,`audioFilePath` = ?,`playedMediaPosition` = ?,`totalDuration` = ? WHERE `link` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SavedArticle article) {
                bindArticle(statement, article);
                bindString(statement, 16, article.link);
            }
        };
    }

    /** Saves the article again when its link is saved already (a new download replaces the old one). */
    @Override
    public long insert(SavedArticle item) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            long id = insertAdapter.insertAndReturnId(item);
            database.setTransactionSuccessful();
            return id;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<Long> insert(SavedArticle... items) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            List<Long> ids = insertIgnoreAdapter.insertAndReturnIdsList(items);
            database.setTransactionSuccessful();
            return ids;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<Long> insertAll(SavedArticle[] items) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            List<Long> ids = insertAdapter.insertAndReturnIdsList(items);
            database.setTransactionSuccessful();
            return ids;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Completable update(SavedArticle item) {
        return Completable.fromCallable(new UpdateMappingCallable(this, item));
    }

    @Override
    public void update(List<? extends SavedArticle> items) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            updateAdapter.handleMultiple(items);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Completable deleteByIds(List<String> list) {
        return DaoSupport.completable(database, "delete from savedarticles where link in (?*)", list);
    }

    @Override
    public Object deleteByIdsAsync(List<String> list, Continuation<? super Unit> continuation) {
        return DaoSupport.suspend(database, continuation, "delete from savedarticles where link in (?*)", list);
    }

    @Override
    public Object deleteByLinksAsync(List<String> list, Continuation<? super Integer> continuation) {
        return DaoSupport.suspendCount(database, continuation, "delete from savedarticles where link in (?*)", list);
    }

    /**
     * Deletes the tag {@code id} unless a saved article still carries it; emits how many tags went. The tags
     * screen then counts the tag's articles and asks before taking the tag off them (ManageTagsViewModel.deleteTag,
     * called again after ConfirmDeleteClickListener has removed the mappings). The saved articles stay.
     */
    @Override
    public Single<Integer> deleteById(long id) {
        return DaoSupport.single(database,
                "delete from tags where id = ? and id not in (select tagId from savedarticletagmappings)", id);
    }

    @Override
    public Flowable<List<SavedArticle>> observePageByFeed(long feedId, Integer limit, Integer offset) {
        return DaoSupport.observeList(database, TABLES_TAGGED, READER,
                "select * from savedarticles where " + WITH_TAG + " and" + FILTERS + ORDER,
                feedId, limit, limit, offset, offset);
    }

    @Override
    public Flowable<List<SavedArticle>> observeAllPage(Integer limit, Integer offset) {
        return DaoSupport.observeList(database, TABLES_TAGGED, READER,
                "select * from savedarticles where " + WITHOUT_TAG + " and" + FILTERS + ORDER, limit, limit, offset, offset);
    }

    @Override
    public Flowable<List<SavedArticle>> observePage(Integer limit, Integer offset) {
        return DaoSupport.observeList(database, TABLES, READER,
                "select * from savedarticles where" + FILTERS + ORDER, limit, limit, offset, offset);
    }

    /** Sets the total duration of the article's audio. */
    @Override
    public void setFlags(String link, int flags) {
        DaoSupport.execute(database, "update savedarticles set totalDuration = ? where link = ?", flags, link);
    }

    /** Sets the position reached in the article's audio. */
    @Override
    public void setSaved(String link, int saved) {
        DaoSupport.execute(database, "update savedarticles set playedMediaPosition = ? where link = ?", saved, link);
    }

    @Override
    public Completable deleteByLinks(List<String> list) {
        return DaoSupport.completable(database, "delete from savedarticles where link in (?*)", list);
    }

    @Override
    public List<SavedArticle> getByFeedId(long feedId) {
        database.assertNotSuspendingTransaction();
        return DaoSupport.list(database, READER, "select * from savedarticles where " + WITH_TAG + ORDER, feedId);
    }

    @Override
    public List<SavedArticle> getByLink(String link) {
        database.assertNotSuspendingTransaction();
        return DaoSupport.list(database, READER, "select * from savedarticles where link = ?", link);
    }

    @Override
    public Flowable<List<SavedArticle>> observeByFeedId(String feedId) {
        return DaoSupport.observeList(database, TABLES_TAGGED, READER,
                "select * from savedarticles where " + WITH_TAG + ORDER, feedId);
    }

    @Override
    public Flowable<Long> observeCount() {
        return DaoSupport.observeFirst(database, TABLES, DaoSupport.LONG, "select count(*) from savedarticles");
    }

    @Override
    public Flowable<Long> observeCountByFeed(long feedId) {
        return DaoSupport.observeFirst(database, TABLES_TAGGED, DaoSupport.LONG,
                "select count(*) from savedarticles where " + WITH_TAG, feedId);
    }

    /** Counts the articles saved after the given time. */
    @Override
    public Flowable<Long> observeLatest(long id) {
        return DaoSupport.observeFirst(database, TABLES, DaoSupport.LONG,
                "select count(*) from savedarticles where createdAt > ?", id);
    }

    @Override
    public Flowable<Boolean> observeExists(String link) {
        return DaoSupport.observeFirst(database, TABLES, DaoSupport.BOOLEAN,
                "select exists(select 1 from savedarticles where link = ?)", link);
    }

    /** Counts the saved articles without a tag. */
    @Override
    public Flowable<Long> observeTotal() {
        return DaoSupport.observeFirst(database, TABLES_TAGGED, DaoSupport.LONG,
                "select count(*) from savedarticles where " + WITHOUT_TAG);
    }

    @Override
    public Flowable<Long> observeUnreadCount() {
        return DaoSupport.observeFirst(database, TABLES, DaoSupport.LONG,
                "select count(*) from savedarticles where isRead = 0");
    }

    /** The time of the last change to a saved article. */
    @Override
    public Flowable<Long> observeLast() {
        return DaoSupport.observeFirst(database, TABLES, DaoSupport.LONG, "select max(updatedAt) from savedarticles");
    }

    @Override
    public Single<List<SavedArticle>> queryByLink(String link) {
        return DaoSupport.singleList(database, READER, "select * from savedarticles where link = ?", link);
    }

    @Override
    public List<SavedArticle> getAllNow() {
        database.assertNotSuspendingTransaction();
        return DaoSupport.list(database, READER, "select * from savedarticles" + ORDER);
    }

    @Override
    public List<SavedArticle> getAllSync() {
        database.assertNotSuspendingTransaction();
        return DaoSupport.list(database, READER, "select * from savedarticles where " + WITHOUT_TAG + ORDER);
    }

    @Override
    public void markAsRead(List<String> links) {
        DaoSupport.execute(database, "update savedarticles set isRead = 1 where link in (?*)", links);
    }

    @Override
    public Completable addFavorites(List<String> links) {
        return DaoSupport.completable(database, "update savedarticles set isFavorite = 1 where link in (?*)", links);
    }

    @Override
    public Completable removeFavorites(List<String> links) {
        return DaoSupport.completable(database, "update savedarticles set isFavorite = 0 where link in (?*)", links);
    }

    @Override
    public Flowable<List<SavedArticle>> observeByLink(String link) {
        return DaoSupport.observeList(database, TABLES, READER, "select * from savedarticles where link = ?", link);
    }

    @Override
    public void updateProgress(String link, int position) {
        DaoSupport.execute(database, "update savedarticles set playedMediaPosition = ? where link = ?", position, link);
    }

    @Override
    public void updateDuration(String link, int duration) {
        DaoSupport.execute(database, "update savedarticles set totalDuration = ? where link = ?", duration, link);
    }
}
