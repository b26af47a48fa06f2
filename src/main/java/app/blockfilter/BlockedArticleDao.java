/*
 * Implements NorreLorEntity storage on Room for the table norrelor. The constructor builds three
 * entity adapters (insert-or-replace, insert-or-ignore and update-or-ignore) and two reusable
 * delete statements. The adapters share two converters that store the filter type as an int and
 * the keyword list as JSON text. observeAll decodes those columns back into entities, so the
 * encoding written in bind and the cursor reads must change together. Most blocking writes refuse
 * the main thread and run in a transaction that commits only when the statement returns normally;
 * suspend methods go through CoroutinesRoom and reactive ones through RxRoom or Completable.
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

import android.database.Cursor;
import android.os.CancellationSignal;

import app.converters.KeywordFilterTypeConverter;
import app.converters.StringListConverter;
import com.dradedex.mrga.feature.keywordsfilter.KeywordFilterType;
import entity.NorreLorEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BlockedArticleDao extends BlockedArticleBaseDao {
    
    /**
     * Public so UpdateBlockedArticleCallable can open transactions on it; every method here reads
     * and writes through this one database.
     */
    public final RoomDatabase database;

    /**
     * Adapter for INSERT OR REPLACE, used only by insertOrReplace.
     */
    public final EntityInsertionAdapter<NorreLorEntity> insertAdapter;

    /**
     * Adapter for INSERT OR IGNORE, used by insert and insertAll, so a row clashing with an
     * existing one is skipped rather than replacing it.
     */
    public final EntityInsertionAdapter<NorreLorEntity> insertIgnoreAdapter;

    /**
     * Used by update(List) here and by UpdateBlockedArticleCallable for the single-item
     * Completable update.
     */
    public final EntityDeletionOrUpdateAdapter<NorreLorEntity> updateAdapter;

    /**
     * Shared statements are compiled once and handed out through acquire and release, so each user
     * must release what it acquired.
     */
    public final SharedSQLiteStatement deleteAllStatement;

    public final SharedSQLiteStatement deleteOldestStatement;

    /**
     * Encodes keywordFilterType for the three adapters; observeAll decodes the stored int itself
     * and only null-checks this field.
     */
    public final KeywordFilterTypeConverter keywordFilterConverter;

    /**
     * Turns the keywords list into JSON for binding, and back into a list when observeAll reads
     * rows.
     */
    public final StringListConverter stringListConverter;

    public BlockedArticleDao(final RoomDatabase database) {
        this.keywordFilterConverter = new KeywordFilterTypeConverter(4);
        this.stringListConverter = new StringListConverter();
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<NorreLorEntity>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) stores NULL instead of 0 in id, so an entity whose id is still 0
                // never inserts the literal value 0.
                return "INSERT OR REPLACE INTO `norrelor` (`id`,`link`,`title`,`blockedTime`,`keywordFilterType`,`keywords`,`feedId`,`feedName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, NorreLorEntity value) {
                // Positions 1 to 8 follow the column order in createQuery. link, title and
                // feedName may be null and bind SQL NULL, while keywords is always bound as the
                // converter's JSON string.
                stmt.bindLong(1, value.id);
                if (value.link == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.link);
                }
                if (value.title == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.title);
                }
                stmt.bindLong(4, value.blockedTime);
                stmt.bindLong(5, keywordFilterConverter.toInt(value.keywordFilterType));
                stmt.bindString(6, stringListConverter.toJson(value.keywords));
                stmt.bindLong(7, value.feedId);
                if (value.feedName == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.feedName);
                }
            }
        };
        new AtomicBoolean(false);
        this.insertIgnoreAdapter = new EntityInsertionAdapter<NorreLorEntity>(database) {
            @Override
            public String createQuery() {
                // OR IGNORE makes SQLite skip a row that would break a constraint instead of
                // failing the statement.
                return "INSERT OR IGNORE INTO `norrelor` (`id`,`link`,`title`,`blockedTime`,`keywordFilterType`,`keywords`,`feedId`,`feedName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, NorreLorEntity value) {
                stmt.bindLong(1, value.id);
                if (value.link == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.link);
                }
                if (value.title == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.title);
                }
                stmt.bindLong(4, value.blockedTime);
                stmt.bindLong(5, keywordFilterConverter.toInt(value.keywordFilterType));
                stmt.bindString(6, stringListConverter.toJson(value.keywords));
                stmt.bindLong(7, value.feedId);
                if (value.feedName == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.feedName);
                }
            }
        };
        new AtomicBoolean(false);
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<NorreLorEntity>(database) {
            @Override
            public String createQuery() {
                // OR IGNORE skips a row whose new values would break a constraint; the row to
                // change is found by its id at parameter 9.
                return "UPDATE OR IGNORE `norrelor` SET `id` = ?,`link` = ?,`title` = ?,`blockedTime` = ?,`keywordFilterType` = ?,`keywords` = ?,`feedId` = ?,`feedName` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, NorreLorEntity value) {
                stmt.bindLong(1, value.id);
                if (value.link == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.link);
                }
                if (value.title == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.title);
                }
                stmt.bindLong(4, value.blockedTime);
                stmt.bindLong(5, keywordFilterConverter.toInt(value.keywordFilterType));
                stmt.bindString(6, stringListConverter.toJson(value.keywords));
                stmt.bindLong(7, value.feedId);
                if (value.feedName == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.feedName);
                }
                // Parameter 9 is the WHERE id, so an entity whose id is not in the table updates
                // nothing.
                stmt.bindLong(9, value.id);
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "delete from norrelor";
            }
        };
        this.deleteOldestStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Selects the links of the limit rows with the smallest blockedTime, then deletes
                // every row holding one of those links. With limit 2 and rows (a,10), (b,20),
                // (a,30), all three rows go. In SQLite a negative limit means no limit.
                return "delete from norrelor where link in (select link from norrelor order by blockedTime limit ?)";
            }
        };
    }

    @Override
    public long insert(final NorreLorEntity item) {
        // Room rejects a call made inside its suspending transaction or on the main thread before
        // any work starts.
        this.database.assertNotSuspendingTransaction();
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // Returns the new row id, or -1 when a conflict caused the row to be ignored.
            final long result = this.insertIgnoreAdapter.insertAndReturnId(item);
            this.database.setTransactionSuccessful();
            return result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<Long> insertAll(final NorreLorEntity[] items) {
        this.database.assertNotSuspendingTransaction();
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // Ids come back in the order of items, with -1 for each ignored item; all inserts
            // commit or roll back together.
            final List<Long> ids = this.insertIgnoreAdapter.insertAndReturnIdsList(items);
            this.database.setTransactionSuccessful();
            return ids;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Completable update(final NorreLorEntity item) {
        // Nothing runs until the Completable is subscribed, and each subscription repeats the
        // update on the subscriber's thread.
        final UpdateBlockedArticleCallable callable = new UpdateBlockedArticleCallable(this, item);
        return Completable.fromCallable(callable);
    }

    @Override
    public void update(List<? extends NorreLorEntity> items) {
        this.database.assertNotSuspendingTransaction();
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // handleMultiple runs the update once per entity; because all of them share one
            // transaction, a failure part way undoes the earlier updates too.
            this.updateAdapter.handleMultiple(items);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Object count(final Continuation<? super Integer> continuation) {
        // Acquired per call and released in the cursor's finally block, so it is never reused
        // across calls.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select count(*) from norrelor", 0);

        // Passed to CoroutinesRoom so that cancelling the coroutine can cancel the running query.
        final CancellationSignal signal = new CancellationSignal();
        final class CountCallable implements Callable<Integer> {
            @Override
            public Integer call() {
                final Cursor cursor = DBUtil.query(BlockedArticleDao.this.database, query, false, null);

                try {
                    final Integer result;
                    // Yields null only when the cursor has no row or the count column is NULL;
                    // otherwise it yields the int count.
                    if (cursor.moveToFirst()) {
                        Integer count = null;
                        if (!cursor.isNull(0)) {
                            count = cursor.getInt(0);
                        }
                        result = count;
                    } else {
                        result = null;
                    }
                    return result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }
        final CountCallable countCallable = new CountCallable();
        Object result;
        // Inside an open transaction the query runs at once on the calling thread, and the Integer
        // itself is returned.
        if (this.database.isOpenInternal() && this.database.inTransaction()) {
            result = countCallable.call();
        } else {
            // Otherwise the query runs on Room's executor, and the return value may be the
            // suspension marker, with the count delivered to the continuation.
            result = CoroutinesRoom.execute(this.database, false, signal, countCallable, continuation);
        }

        return result;
    }

    @Override
    public void deleteByLinks(List<String> links) {
        this.database.assertNotSuspendingTransaction();
        final StringBuilder builder = new StringBuilder();
        builder.append("delete from norrelor where link in (");
        // Adds one placeholder per link; for example, three links give "delete from norrelor where
        // link in (?,?,?)".
        StringUtil.appendPlaceholders(builder, links.size());
        builder.append(")");
        final SupportSQLiteStatement statement = this.database.compileStatement(builder.toString());

        // SQLite bind indexes start at 1 and advance with the loop's increment, one per link,
        // including null ones.
        int index = 1;

        String link;
        for (Iterator<String> iterator = links.iterator(); iterator.hasNext(); index++) {
            link = iterator.next();
            if (link == null) {
                statement.bindNull(index);
            } else {
                statement.bindString(index, link);
            }
        }

        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteByLinksChunked(List<String> links) {
        // Wraps every chunk in one outer transaction. The transaction each deleteByLinks call
        // opens nests inside it, so either all chunks are deleted or none.
        RoomDatabase db = this.database;
        db.assertNotMainThread();
        db.beginTransaction();
        try {
            super.deleteByLinksChunked(links);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Object deleteOldest(final int limit, Continuation<? super Unit> continuation) {
        // The true flag marks this work as a transaction, so Room runs it on its transaction
        // dispatcher.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement statement = BlockedArticleDao.this.deleteOldestStatement.acquire();

                // Bound on every call, since the acquired statement may still carry the previous
                // call's limit.
                statement.bindLong(1, limit);
                BlockedArticleDao.this.database.assertNotMainThread();
                BlockedArticleDao.this.database.beginTransaction();
                final Unit result;
                try {
                    statement.executeUpdateDelete();
                    BlockedArticleDao.this.database.setTransactionSuccessful();
                    result = Unit.INSTANCE;
                } finally {
                    BlockedArticleDao.this.database.endTransaction();
                    // Releasing after endTransaction returns the statement to
                    // deleteOldestStatement for the next caller, even when the delete throws.
                    BlockedArticleDao.this.deleteOldestStatement.release(statement);
                }

                return result;
            }
        }, continuation);
    }

    @Override
    public Flowable<List<NorreLorEntity>> observeAll() {
        // Acquired once and shared by every emission of the Flowable; it is released only in
        // finalize below.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from norrelor order by blockedTime desc", 0);
        // RxRoom re-runs the callable whenever the norrelor table is reported changed, emitting a
        // fresh list sorted newest blockedTime first.
        return RxRoom.createFlowable(this.database, false, new String[] {"norrelor"}, new Callable<List<NorreLorEntity>>() {
            @Override
            public List<NorreLorEntity> call() throws Exception {
                final Cursor cursor = DBUtil.query(BlockedArticleDao.this.database, query, false, null);
                try {
                    // Columns are looked up by name, so a missing column throws
                    // IllegalArgumentException rather than reading the wrong index.
                    final int idColIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int linkColIndex = CursorUtil.getColumnIndexOrThrow(cursor, "link");
                    final int titleColIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    final int blockedTimeColIndex = CursorUtil.getColumnIndexOrThrow(cursor, "blockedTime");
                    final int typeColIndex = CursorUtil.getColumnIndexOrThrow(cursor, "keywordFilterType");
                    final int keywordsColIndex = CursorUtil.getColumnIndexOrThrow(cursor, "keywords");
                    final int feedIdColIndex = CursorUtil.getColumnIndexOrThrow(cursor, "feedId");
                    final int feedNameColIndex = CursorUtil.getColumnIndexOrThrow(cursor, "feedName");
                    final List<NorreLorEntity> blockedList = new ArrayList<>(cursor.getCount());

                    while(cursor.moveToNext()) {
                        final String link;
                        if (cursor.isNull(linkColIndex)) {
                            link = null;
                        } else {
                            link = cursor.getString(linkColIndex);
                        }

                        final String title;
                        if (cursor.isNull(titleColIndex)) {
                            title = null;
                        } else {
                            title = cursor.getString(titleColIndex);
                        }

                        // Decodes the type inline: the stored int must equal the value of Allowed
                        // or of Blocked. Any other value throws, which ends the Flowable with an
                        // error.
                        final int typeValue = cursor.getInt(typeColIndex);
                        Objects.requireNonNull(BlockedArticleDao.this.keywordFilterConverter);
                        KeywordFilterType type = KeywordFilterType.Allowed;
                        if (typeValue != type.getValue()) {
                            type = KeywordFilterType.Blocked;
                            if (typeValue != type.getValue()) {
                                throw new IllegalArgumentException("Could not recognize type");
                            }
                        }
                        final String keywordsJson;
                        if (cursor.isNull(keywordsColIndex)) {
                            keywordsJson = null;
                        } else {
                            keywordsJson = cursor.getString(keywordsColIndex);
                        }

                        // Constructor arguments run id, link, title, blockedTime, type, keywords,
                        // feedId, feedName; a NULL keywords column reaches fromJson as null.
                        final NorreLorEntity entity = new NorreLorEntity(cursor.getLong(idColIndex), link, title, cursor.getLong(blockedTimeColIndex), type, BlockedArticleDao.this.stringListConverter.fromJson(keywordsJson), cursor.getLong(feedIdColIndex), cursor.isNull(feedNameColIndex) ? null : cursor.getString(feedNameColIndex));
                        blockedList.add(entity);
                    }
                    return blockedList;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    @Override
    public void insertOrReplace(NorreLorEntity... items) {
        this.database.assertNotSuspendingTransaction();
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // REPLACE deletes any existing row that clashes on a unique key and then inserts the
            // new one, all within this transaction.
            insertAdapter.insert(items);

            database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        // Removes every row of norrelor as one transaction on Room's transaction dispatcher; the
        // statement is released in finally.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement statement = BlockedArticleDao.this.deleteAllStatement.acquire();

                BlockedArticleDao.this.database.assertNotMainThread();
                BlockedArticleDao.this.database.beginTransaction();
                final Unit result;
                try {
                    statement.executeUpdateDelete();
                    BlockedArticleDao.this.database.setTransactionSuccessful();
                    result = Unit.INSTANCE;
                } finally {
                    BlockedArticleDao.this.database.endTransaction();
                    BlockedArticleDao.this.deleteAllStatement.release(statement);
                }
                return result;
            }
        }, continuation);
    }

    @Override
    public void delete(List<String> titles) {
        // An empty list returns before anything is compiled, so no statement with an empty IN list
        // is ever run.
        if (titles.isEmpty()) {
            return;
        }
        this.database.assertNotSuspendingTransaction();
        final StringBuilder builder = new StringBuilder();
        builder.append("delete from norrelor where title in (");
        StringUtil.appendPlaceholders(builder, titles.size());
        builder.append(")");
        final SupportSQLiteStatement statement = this.database.compileStatement(builder.toString());
        int index = 1;
        // Each title gets its own placeholder from index 1; a null title binds NULL, which matches
        // no row under SQL comparison.
        for (String title : titles) {
            if (title == null) {
                statement.bindNull(index);
            } else {
                statement.bindString(index, title);
            }
            index++;
        }
        // The delete commits only if executeUpdateDelete returns normally.
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
