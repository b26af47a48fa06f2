package app.blockfilter;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import categories.CategoryAndFeeds;
import app.converters.StringListConverter;
import app.search.handlers.FeedWithUrl;
import app.widget.configuration.WidgetFeed;

import com.dradedex.mrga.store.entities.SourceType;

import entity.FeedEntity;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * Room implementation of CategoryDao2, the DAO of the feeds (table `feeds`).
 */
public final class FeedDaoImpl extends CategoryDao2 {
    private static final String[] TABLES = {"feeds"};
    private static final String[] TABLES_MAPPED = {"feeds", "feedcategorymappings"};
    private static final String COLUMNS =
            "(`url`,`name`,`description`,`domain`,`iconUrl`,`isNotifEnabled`,`isDefault`,`isEditedByUser`,`id`,`lastSyncTime`,`feedType`,`blockedKeywords`,`allowedKeywords`)";
    private static final String VALUES = " VALUES (?,?,?,?,?,?,?,?,nullif(?, 0),?,?,?,?)";
    private static final String SUBSCRIBED = "select feedId from feedcategorymappings where subscribed = 1";

    public final RoomDatabase database;
    public final EntityInsertionAdapter<FeedEntity> insertAdapter;
    public final EntityInsertionAdapter<FeedEntity> insertAbortAdapter;
    public final EntityDeletionOrUpdateAdapter<FeedEntity> updateAdapter;
    public static final StringListConverter stringListConverter = new StringListConverter();

    static final DaoSupport.RowReader<FeedEntity> READER = cursor -> new FeedEntity(
            cursor.getString(cursor.getColumnIndexOrThrow("url")),
            cursor.getString(cursor.getColumnIndexOrThrow("name")),
            string(cursor, "description"),
            cursor.getString(cursor.getColumnIndexOrThrow("domain")),
            string(cursor, "iconUrl"),
            cursor.getInt(cursor.getColumnIndexOrThrow("isNotifEnabled")) != 0,
            cursor.getInt(cursor.getColumnIndexOrThrow("isDefault")) != 0,
            cursor.getInt(cursor.getColumnIndexOrThrow("isEditedByUser")) != 0,
            cursor.getLong(cursor.getColumnIndexOrThrow("id")),
            cursor.getLong(cursor.getColumnIndexOrThrow("lastSyncTime")),
            SourceType.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("feedType"))),
            stringListConverter.fromJson(string(cursor, "blockedKeywords")),
            stringListConverter.fromJson(string(cursor, "allowedKeywords")));

    static final DaoSupport.RowReader<WidgetFeed> WIDGET_READER = cursor -> new WidgetFeed(
            cursor.getLong(cursor.getColumnIndexOrThrow("id")),
            cursor.getString(cursor.getColumnIndexOrThrow("url")),
            cursor.getString(cursor.getColumnIndexOrThrow("name")),
            string(cursor, "iconUrl"),
            string(cursor, "description"));

    static final DaoSupport.RowReader<CategoryAndFeeds.CategoryFeed> CATEGORY_FEED_READER =
            cursor -> new CategoryAndFeeds.CategoryFeed(cursor.getLong(cursor.getColumnIndexOrThrow("categoryId")),
                    READER.read(cursor), cursor.getInt(cursor.getColumnIndexOrThrow("subscribed")) != 0);

    static String string(Cursor cursor, String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    static void bindFeed(SupportSQLiteStatement statement, FeedEntity feed) {
        statement.bindString(1, feed.url);
        statement.bindString(2, feed.name);
        if (feed.description == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, feed.description);
        }
        statement.bindString(4, feed.domain);
        if (feed.iconUrl == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, feed.iconUrl);
        }
        statement.bindLong(6, feed.isNotifEnabled ? 1L : 0L);
        statement.bindLong(7, feed.isDefault ? 1L : 0L);
        statement.bindLong(8, feed.isEditedByUser ? 1L : 0L);
        statement.bindLong(9, feed.id);
        statement.bindLong(10, feed.lastSyncTime);
        statement.bindString(11, feed.feedType.name());
        statement.bindString(12, stringListConverter.toJson(feed.blockedKeywords));
        statement.bindString(13, stringListConverter.toJson(feed.allowedKeywords));
    }

    public FeedDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<FeedEntity>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `feeds` " + COLUMNS + VALUES;
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FeedEntity feed) {
                bindFeed(statement, feed);
            }
        };
        this.insertAbortAdapter = new EntityInsertionAdapter<FeedEntity>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `feeds` " + COLUMNS + VALUES;
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FeedEntity feed) {
                bindFeed(statement, feed);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<FeedEntity>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR IGNORE `feeds` SET `url` = ?,`name` = ?,`description` = ?,`domain` = ?,`iconUrl` = ?,`isNotifEnabled` = ?,`isDefault` = ?,`isEditedByUser` = ?,`id` = ?,`lastSyncTime` = ?,`feedType` = ?,`blockedKeywords` = ?,`allowedKeywords` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FeedEntity feed) {
                bindFeed(statement, feed);
                statement.bindLong(14, feed.id);
            }
        };
    }

    @Override
    public long insert(FeedEntity item) {
        database.assertNotSuspendingTransaction();
        try {
            return (Long) new CategoryInsertCallable(this, item).call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public List<Long> insert(FeedEntity... items) {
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
    public List<Long> insertAll(FeedEntity[] items) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            List<Long> ids = insertAbortAdapter.insertAndReturnIdsList(items);
            database.setTransactionSuccessful();
            return ids;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Completable update(FeedEntity item) {
        return Completable.fromCallable(new CategoryUpdateCallable2(this, item));
    }

    @Override
    public void update(List<? extends FeedEntity> items) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            updateAdapter.handleMultiple(items);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** Turns the notifications of the feeds of a category on or off. */
    @Override
    public Completable observeFlagged(boolean flagged, long categoryId) {
        return DaoSupport.completable(database, "update feeds set isNotifEnabled = ? where id in "
                + "(select feedId from feedcategorymappings where categoryId = ?)", flagged, categoryId);
    }

    @Override
    public Single<FeedEntity> observeById(long id) {
        return DaoSupport.singleFirst(database, READER, "select * from feeds where id = ?", id);
    }

    @Override
    public Single<FeedEntity> observeLatestById(long id) {
        return DaoSupport.singleFirst(database, READER, "select * from feeds where id = ? order by lastSyncTime desc", id);
    }

    @Override
    public void deleteById(long id) {
        DaoSupport.execute(database, "delete from feeds where id = ?", id);
    }

    @Override
    public void updateTitle(long categoryId, String title) {
        DaoSupport.execute(database, "update feeds set name = ?, isEditedByUser = 1 where id = ?", title, categoryId);
    }

    @Override
    public Single<List<WidgetFeed>> observeAll() {
        return DaoSupport.singleList(database, WIDGET_READER,
                "select id, url, name, iconUrl, description from feeds where id in (" + SUBSCRIBED + ") order by name");
    }

    @Override
    public List<FeedEntity> getAll() {
        database.assertNotSuspendingTransaction();
        return DaoSupport.list(database, READER, "select * from feeds");
    }

    @Override
    public Flowable<List<FeedEntity>> observeAllAsFlow() {
        return DaoSupport.observeList(database, TABLES_MAPPED, READER, "select * from feeds where id in (" + SUBSCRIBED + ") order by name");
    }

    @Override
    public List<String> getNames() {
        database.assertNotSuspendingTransaction();
        // the feeds' addresses: the first-run seeding leaves out the default feeds whose address is stored
        return DaoSupport.list(database, DaoSupport.STRING, "select url from feeds order by name");
    }

    @Override
    public Flowable<List<String>> observeNames() {
        return DaoSupport.observeList(database, TABLES, DaoSupport.STRING, "select name from feeds order by name");
    }

    @Override
    public Single<List<FeedEntity>> observeByParent(long id) {
        return DaoSupport.singleList(database, READER,
                "select * from feeds where id in (select feedId from feedcategorymappings where categoryId = ? and subscribed = 1) order by name", id);
    }

    @Override
    public Single<List<FeedEntity>> observeByFeed(long feedId) {
        return DaoSupport.singleList(database, READER, "select * from feeds where id = ?", feedId);
    }

    @Override
    public Single<List<CategoryAndFeeds.CategoryFeed>> observeWithFeeds(long level) {
        return DaoSupport.singleList(database, CATEGORY_FEED_READER, "select feeds.*, m.categoryId, m.subscribed from feeds "
                + "join feedcategorymappings m on m.feedId = feeds.id where m.categoryId = ? order by feeds.name", level);
    }

    @Override
    public Single<List<CategoryAndFeeds.CategoryFeed>> observeWithCount(long level, boolean flag) {
        return DaoSupport.singleList(database, CATEGORY_FEED_READER, "select feeds.*, m.categoryId, m.subscribed from feeds "
                + "join feedcategorymappings m on m.feedId = feeds.id where m.categoryId = ? and m.subscribed = ? "
                + "order by feeds.name", level, flag);
    }

    @Override
    public Single<Integer> countByFeed(long id) {
        return DaoSupport.singleFirst(database, DaoSupport.INT,
                "select count(*) from feedcategorymappings where feedId = ? and subscribed = 1", id);
    }

    @Override
    public Flowable<List<FeedWithUrl>> observeCounts() {
        return DaoSupport.observeList(database, TABLES_MAPPED,
                cursor -> new FeedWithUrl(cursor.getString(0), cursor.getString(1)),
                "select name, url from feeds where id in (" + SUBSCRIBED + ") order by name");
    }

    @Override
    public Single<List<WidgetFeed>> observeDetails(long widgetId) {
        return DaoSupport.singleList(database, WIDGET_READER, "select id, url, name, iconUrl, description from feeds "
                + "where id in (select feedId from feedcategorymappings where categoryId = ? and subscribed = 1) "
                + "order by name", widgetId);
    }

    @Override
    public Single<List<FeedEntity>> observeAllList() {
        return DaoSupport.singleList(database, READER, "select * from feeds where id in (" + SUBSCRIBED + ") order by name");
    }

    @Override
    public List<Long> getIds() {
        database.assertNotSuspendingTransaction();
        return DaoSupport.list(database, DaoSupport.LONG, "select id from feeds");
    }

    @Override
    public Flowable<FeedEntity> getFeeds(List<Long> feedIds) {
        return DaoSupport.singleList(database, READER, "select * from feeds where id in (?*) order by name", feedIds)
                .flattenAsFlowable(feeds -> feeds);
    }

    static final DaoSupport.RowReader<categories.CategoryAndFeeds.CategoryFeed> CATALOGUE_FEED_READER =
            cursor -> {
                SourceType feedType = SourceType.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("feedType")));
                return new categories.CategoryAndFeeds.CategoryFeed(
                    cursor.getLong(cursor.getColumnIndexOrThrow("id")),
                    cursor.getString(cursor.getColumnIndexOrThrow("name")),
                    cursor.getString(cursor.getColumnIndexOrThrow("url")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("subscribed")) != 0,
                    cursor.getLong(cursor.getColumnIndexOrThrow("categoryId")),
                    string(cursor, "description"),
                    string(cursor, "iconUrl"),
                    false, feedType, false, null,
                    cursor.getString(cursor.getColumnIndexOrThrow("domain")),
                    feedType);
            };

    @Override
    public Single<List<categories.CategoryAndFeeds.CategoryFeed>> getCategoryFeeds(long categoryId) {
        return DaoSupport.singleList(database, CATALOGUE_FEED_READER, "select feeds.*, m.categoryId, m.subscribed from feeds "
                + "join feedcategorymappings m on m.feedId = feeds.id where m.categoryId = ? and m.isDefault = 1 "
                + "order by feeds.name", categoryId);
    }

    @Override
    public Single<List<FeedEntity>> getAllFeeds() {
        return observeAllList();
    }

    @Override
    public Single<List<FeedEntity>> getFeedsInCategory(long categoryId) {
        return observeByParent(categoryId);
    }

    @Override
    public Single<List<FeedEntity>> getFeedsById(long feedId) {
        return observeByFeed(feedId);
    }

    @Override
    public void updateLastSyncTime(long lastSyncTime, String url) {
        DaoSupport.execute(database, "update feeds set lastSyncTime = ? where url = ?", lastSyncTime, url);
    }

    @Override
    public List<Long> getNotificationFeedIds() {
        database.assertNotSuspendingTransaction();
        return DaoSupport.list(database, DaoSupport.LONG, "select id from feeds where isNotifEnabled = 1");
    }
}
