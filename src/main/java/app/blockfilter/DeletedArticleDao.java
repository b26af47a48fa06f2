/*
 * Stores DeletedArticlesEntity rows in the deletedarticles table, keyed by link, through Room
 * adapters and shared statements that all use one RoomDatabase. Every write asserts that it is off
 * the main thread and runs in its own transaction. When one method calls another, as
 * insertIfAbsent does, the transactions nest. The presentInLastEvsaTo flag supports a
 * mark-and-sweep: reset clears it on every row, replaceKeys sets it for the given links, and
 * clearEntries deletes whatever is still unmarked. UpdateDeletedArticleCallable reads the public
 * db and updateAdapter fields directly.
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

import entity.DeletedArticlesEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DeletedArticleDao extends KeyedListDao {

    public final RoomDatabase db;
    /**
     * INSERT OR IGNORE skips a row whose link already exists, and the insert methods report -1 for
     * that row instead of throwing.
     */
    public final EntityInsertionAdapter<DeletedArticlesEntity> insertAdapter;
    /**
     * Matches the row by link and rewrites both columns. Binding the same link to parameters 1 and
     * 3 leaves the key unchanged.
     */
    public final EntityDeletionOrUpdateAdapter<DeletedArticlesEntity> updateAdapter;
    /**
     * Sets the flag to 0 on every row, so each link counts as absent until replaceKeys marks it
     * again.
     */
    public final SharedSQLiteStatement resetPresentStatement;
    /**
     * Removes only rows whose flag is still 0, not the whole table.
     */
    public final SharedSQLiteStatement deleteNotPresentStatement;

    /**
     * Each adapter and statement built here is a Room shared statement that is compiled on first
     * use and reused by later calls.
     */
    public DeletedArticleDao(RoomDatabase appDatabase) {
        this.db = appDatabase;
        new AtomicBoolean(false);

        this.insertAdapter = new EntityInsertionAdapter<DeletedArticlesEntity>(appDatabase) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `deletedarticles` (`link`,`presentInLastEvsaTo`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement pStmt, DeletedArticlesEntity pDeletedArticlesEntity) {
                if (pDeletedArticlesEntity.link == null) {
                    pStmt.bindNull(1);
                } else {
                    pStmt.bindString(1, pDeletedArticlesEntity.link);
                }
                // The boolean is stored as an integer, 1 for true and 0 for false, which is what
                // the reset and delete queries compare against.
                pStmt.bindLong(2, pDeletedArticlesEntity.presentInLastEvsaTo ? 1L : 0L);
            }
        };
        new AtomicBoolean(false);
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<DeletedArticlesEntity>(appDatabase) {
            @Override
            public String createQuery() {
                return "UPDATE OR IGNORE `deletedarticles` SET `link` = ?,`presentInLastEvsaTo` = ? WHERE `link` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DeletedArticlesEntity value) {
                if (value.link == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.link);
                }
                statement.bindLong(2, value.presentInLastEvsaTo ? 1L : 0L);
                if (value.link == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.link);
                }
            }
        };

        this.resetPresentStatement = new SharedSQLiteStatement(appDatabase) {
            @Override
            public String createQuery() {
                return "update deletedarticles set presentInLastEvsaTo = 0";
            }
        };

        this.deleteNotPresentStatement = new SharedSQLiteStatement(appDatabase) {
            @Override
            public String createQuery() {
                return "delete from deletedarticles where presentInLastEvsaTo = 0";
            }

        };

    }

    @Override
    public long insert(final DeletedArticlesEntity obj) {
        DeletedArticlesEntity entity = (DeletedArticlesEntity) obj;
        this.db.assertNotSuspendingTransaction();
        // a() followed by h() opens the transaction
        this.db.assertNotMainThread();
        this.db.beginTransaction();
        try {
            // Returns the new rowid, or -1 when the link already existed and IGNORE skipped the
            // row. insertIfAbsent depends on that -1.
            long result = this.insertAdapter.insertAndReturnId(entity);
            this.db.setTransactionSuccessful();
            return result;
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public List<Long> insertAll(final DeletedArticlesEntity[] objects) {
        DeletedArticlesEntity[] entities = (DeletedArticlesEntity[]) objects;
        this.db.assertNotSuspendingTransaction();
        this.db.assertNotMainThread();
        this.db.beginTransaction();
        try {
            // Returns one id per entity in array order, with -1 for each ignored duplicate. For
            // [a, a] with a new link, the result is [rowid, -1].
            final List<Long> result = this.insertAdapter.insertAndReturnIdsList(entities);
            this.db.setTransactionSuccessful();
            return result;
        } finally {
            this.db.endTransaction();
        }

    }

    @Override
    public Completable update(DeletedArticlesEntity obj) {
        DeletedArticlesEntity entity = (DeletedArticlesEntity) obj;
        // Nothing is written until the Completable is subscribed, and the write then runs on the
        // subscribing thread, which must not be the main one.
        UpdateDeletedArticleCallable writeAction = new UpdateDeletedArticleCallable(this, entity);
        return Completable.fromCallable(writeAction);
    }


    @Override
    public void update(List<? extends DeletedArticlesEntity> list) {
        this.db.assertNotSuspendingTransaction();
        this.db.assertNotMainThread();
        this.db.beginTransaction();
        try {
            // Each entity is matched by its link. A link with no row changes nothing, and the
            // affected-row count is discarded.
            this.updateAdapter.handleMultiple(list);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public int insertAllCount(DeletedArticlesEntity[] objs) {
        DeletedArticlesEntity[] entities = (DeletedArticlesEntity[]) objs;
        this.db.assertNotMainThread();
        this.db.beginTransaction();
        try {
            // Wrapping the superclass call here makes whatever it writes commit or roll back as
            // one unit.
            int result = super.insertAllCount(entities);
            this.db.setTransactionSuccessful();
            return result;
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void insertIfAbsent(final DeletedArticlesEntity obj) {
        DeletedArticlesEntity pEntity = (DeletedArticlesEntity) obj;
        this.db.assertNotMainThread();
        this.db.beginTransaction();
        try {
            // insert and update each open a nested transaction inside this one, so both take
            // effect only when this outer level is marked successful.
            long res = this.insert(pEntity);
            // -1 means the link is already stored, so the existing row is overwritten with this
            // entity's flag. The method therefore acts as insert-or-update.
            if (res == -1)
                this.update(java.util.Collections.singletonList(pEntity));
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }

    }

    @Override
    public List<String> getKeys() {
        final String sql = "select link from deletedarticles";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        this.db.assertNotSuspendingTransaction();
        // Runs outside a transaction. A null link becomes a null list element, and an empty table
        // gives an empty list.
        final Cursor _cursor = DBUtil.query(this.db, statement, false, null);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                String _item;
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getString(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            statement.release();
        }
    }

    @Override
    public void clearEntries() {
        this.db.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and released in finally even if
        // the delete throws, so the next call can reuse it.
        final SupportSQLiteStatement stmt = this.deleteNotPresentStatement.acquire();
        this.db.assertNotMainThread();
        this.db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.deleteNotPresentStatement.release(stmt);
        }
    }

    @Override
    public void reset() {
        this.db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement stmt = this.resetPresentStatement.acquire();
        this.db.assertNotMainThread();
        this.db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.resetPresentStatement.release(stmt);
        }
    }

    @Override
    public void replaceKeys(final List<String> keys) {
        this.db.assertNotSuspendingTransaction();
        StringBuilder _stringBuilder = new StringBuilder();
        // Only marks rows that already exist; a key with no matching row inserts nothing.
        _stringBuilder.append("update deletedarticles set presentInLastEvsaTo = 1 where link in (");
        final int _inputSize = keys.size();
        // Adds one placeholder per key, so three keys give "in (?,?,?)". The statement is compiled
        // anew on each call because its text depends on the list size.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = this.db.compileStatement(_sql);
        // SQLite parameters are 1-based, so binding starts at 1 and follows list order.
        int _argIndex = 1;
        for (String key : keys) {
            if (key == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, key);
            }
            _argIndex++;
        }
        this.db.assertNotMainThread();
        this.db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }
}
