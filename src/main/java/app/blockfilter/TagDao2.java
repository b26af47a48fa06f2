/*
 * Reads and writes TagEntity rows in the tags table through Room, and any id of 0 is sent to
 * SQLite as NULL on insert. Writes assert that they are off the main thread and run in their own
 * transaction. Plain reads run at once on the caller's thread. The Flowable and Single reads query
 * on subscription, and the Flowables query again whenever Room reports a change to the tables they
 * watch. Three queries filter through savedarticletagmappings, so they return only tags that have
 * at least one mapping. The single-entity update hands this DAO to TagWriteCallable.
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

import com.dradedex.mrga.store.entities.TagEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TagDao2 extends TagDao {
    public final RoomDatabase db;
    /**
     * INSERT OR ABORT throws on a conflicting row. insertAll uses it, so one conflict fails the
     * whole batch.
     */
    public final EntityInsertionAdapter<TagEntity> insertAbortAdapter;
    /**
     * INSERT OR IGNORE skips a conflicting row and reports -1 for it. Both insert overloads use
     * this adapter.
     */
    public final EntityInsertionAdapter<TagEntity> insertIgnoreAdapter;
    /**
     * Matches the row by id. Binding the same id to the SET and WHERE parameters leaves the key
     * unchanged.
     */
    public final EntityDeletionOrUpdateAdapter<TagEntity> updateAdapter;
    public final SharedSQLiteStatement deleteStatement;
    public TagDao2(final RoomDatabase db) {
        this.db = db;
        this.insertAbortAdapter = new EntityInsertionAdapter<TagEntity>(db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) sends an id of 0 to the table as NULL, while any other id, such as
                // 7, is written as given.
                return "INSERT OR ABORT INTO `tags` (`name`,`id`) VALUES (?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, TagEntity entity) {
                if (entity.name == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.name);
                }
                statement.bindLong(2, entity.id);
            }
        };
        this.insertIgnoreAdapter = new EntityInsertionAdapter<TagEntity>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `tags` (`name`,`id`) VALUES (?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, TagEntity entity) {
                if (entity.name == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.name);
                }
                statement.bindLong(2, entity.id);
            }
        };
        new AtomicBoolean(false);
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<TagEntity>(db) {
            @Override
            public String createQuery() {
                // OR IGNORE makes a constraint violation skip the row instead of throwing.
                return "UPDATE OR IGNORE `tags` SET `name` = ?,`id` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, TagEntity value) {
                if (value.name == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.name);
                }
                statement.bindLong(2, value.id);
                statement.bindLong(3, value.id);
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "delete from tags where id = ?";
            }
        };
    }

    @Override
    public List<Long> insertAll(final TagEntity[] objects) {
        TagEntity[] entities = (TagEntity[]) objects;
        this.db.assertNotSuspendingTransaction();
        // a() followed by h() opens the transaction
        this.db.assertNotMainThread();
        this.db.beginTransaction();
        try {
            // A conflict throws before setTransactionSuccessful, so endTransaction rolls back
            // every entity already inserted from this array.
            final List<Long> result = this.insertAbortAdapter.insertAndReturnIdsList(entities);
            this.db.setTransactionSuccessful();
            return result;
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public long insert(final TagEntity obj) {
        TagEntity entity = (TagEntity) obj;
        this.db.assertNotSuspendingTransaction();
        this.db.assertNotMainThread();
        this.db.beginTransaction();
        try {
            // Returns the new row id, or -1 when a conflicting row already exists.
            long result = this.insertIgnoreAdapter.insertAndReturnId(entity);
            this.db.setTransactionSuccessful();
            return result;
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public List<Long> insert(final TagEntity[] objects) {
        TagEntity[] entities = (TagEntity[]) objects;
        this.db.assertNotSuspendingTransaction();
        this.db.assertNotMainThread();
        this.db.beginTransaction();
        try {
            // Returns one id per entity in array order, with -1 for each skipped conflict. The
            // remaining rows still commit.
            final List<Long> result = this.insertIgnoreAdapter.insertAndReturnIdsList(entities);
            this.db.setTransactionSuccessful();
            return result;
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public Completable update(TagEntity obj) {
        TagEntity entity = (TagEntity) obj;
        // Nothing runs until the Completable is subscribed, and the write is done by the callable
        // given this DAO and entity.
        TagWriteCallable writeAction = new TagWriteCallable(this, entity);
        return Completable.fromCallable(writeAction);
    }

    @Override
    public void update(List<? extends TagEntity> list) {
        this.db.assertNotSuspendingTransaction();
        this.db.assertNotMainThread();
        this.db.beginTransaction();
        try {
            // Rows are matched by id. An id with no row changes nothing, and the affected-row
            // count is dropped.
            this.updateAdapter.handleMultiple(list);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public int getTagCount() {
        final String sql = "SELECT COUNT(*) FROM tags";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, statement, false, null);
        try {
            final int _result;
            // COUNT(*) without GROUP BY returns one row, so the 0 branch only covers an empty
            // cursor.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            statement.release();
        }
    }

    @Override
    public void deleteTag(final long id) {
        this.db.assertNotSuspendingTransaction();
        // The shared statement is reused across calls, so the id is bound again each time and the
        // statement is released in finally even if the delete throws.
        final SupportSQLiteStatement stmt = this.deleteStatement.acquire();
        stmt.bindLong(1, id);
        this.db.assertNotMainThread();
        this.db.beginTransaction();
        try {
            // Deleting an id that does not exist is not an error; it simply affects no rows.
            stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.deleteStatement.release(stmt);
        }
    }

    @Override
    public Flowable<List<TagEntity>> observeTags() {
        // NOCASE folds ASCII letters only, so "apple" sorts before "Banana", while non-ASCII
        // letters still compare by case.
        final String sql = "select * from tags order by name collate nocase";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        // Watching only "tags" means the query runs again whenever that table changes. The false
        // argument runs each query outside a transaction.
        return RxRoom.createFlowable(this.db, false, new String[]{"tags"}, new Callable<List<TagEntity>>() {
            @Override
            public void finalize() {
                statement.release();
            }

            @Override
            public List<TagEntity> call() {
                final Cursor _cursor = DBUtil.query(TagDao2.this.db, statement, false, null);
                try {
                    // Column positions are looked up by name, and a select * result without a name
                    // or id column throws here.
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final List<TagEntity> _result = new ArrayList<TagEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        String _item;
                        // A NULL name becomes a null TagEntity name. The id is read as a long with
                        // no null check.
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _item = null;
                        } else {
                            _item = _cursor.getString(_cursorIndexOfName);
                        }
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final TagEntity _item_1 = new TagEntity(_item, _tmpId);
                        _result.add(_item_1);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public List<TagEntity> getAllTags() {
        // Returns only tags that at least one savedarticletagmappings row references. IN ignores
        // repeated tagIds, so a tag mapped to many articles appears once.
        final String sql = "SELECT * FROM tags WHERE id IN (select tagId from savedarticletagmappings)";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, statement, false, null);
        try {
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final List<TagEntity> _result = new ArrayList<TagEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                String _item;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _item = null;
                } else {
                    _item = _cursor.getString(_cursorIndexOfName);
                }
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final TagEntity _item_1 = new TagEntity(_item, _tmpId);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            statement.release();
        }
    }

    @Override
    public Flowable<List<TagEntity>> observeVisibleTags() {
        final String sql = "SELECT * FROM tags WHERE id IN (select tagId from savedarticletagmappings)";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        // Watching both tables makes the list refresh when a mapping is added or removed, not only
        // when a tag row changes.
        return RxRoom.createFlowable(this.db, false, new String[]{"tags", "savedarticletagmappings"}, new Callable<List<TagEntity>>() {
            @Override
            public void finalize() {
                statement.release();
            }

            @Override
            public List<TagEntity> call() {
                final Cursor _cursor = DBUtil.query(TagDao2.this.db, statement, false, null);
                try {
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final List<TagEntity> _result = new ArrayList<TagEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        String _item;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _item = null;
                        } else {
                            _item = _cursor.getString(_cursorIndexOfName);
                        }
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final TagEntity _item_1 = new TagEntity(_item, _tmpId);
                        _result.add(_item_1);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public Single<List<TagEntity>> getTagsByName(final String link) {
        // The argument is compared with the mapping's link column, so the result is the tags
        // attached to that one link.
        final String sql = "SELECT * FROM tags WHERE id in (select tagId from savedarticletagmappings where link = ?)";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        int _argIndex = 1;
        // The argument is bound once here, and every subscription to the Single reuses this bound
        // query.
        statement.bindString(_argIndex, link);
        // Queries on each subscription. A link with no tags gives an empty list rather than an
        // error.
        return RxRoom.createSingle(new Callable<List<TagEntity>>() {
            @Override
            public void finalize() {
                statement.release();
            }

            @Override
            public List<TagEntity> call() {
                final Cursor _cursor = DBUtil.query(TagDao2.this.db, statement, false, null);
                try {
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final List<TagEntity> _result = new ArrayList<TagEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        String _item;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _item = null;
                        } else {
                            _item = _cursor.getString(_cursorIndexOfName);
                        }
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final TagEntity _item_1 = new TagEntity(_item, _tmpId);
                        _result.add(_item_1);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });


    }

    @Override
    public int countByName(String name) {
        // Counts tags whose name equals the argument under the column's collation. The result is 0
        // when none match.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM tags WHERE name = ?", 1);
        query.bindString(1, name);
        this.db.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.db, query, false, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
