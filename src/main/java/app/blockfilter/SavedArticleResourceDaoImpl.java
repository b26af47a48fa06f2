/*
 * Stores and reads rows of the savedarticlesresources table, where each row pairs a link with a
 * resource path under a numeric id. The constructor builds three Room adapters once: insert,
 * delete by id, and update. Each write method runs one of them in a transaction on the shared
 * database. The single-row update is handed to SavedArticleResourceUpdateCallable and returned as
 * a Completable. The two read methods run hand-written queries: one counts a path's rows whose
 * link is outside a given list, and the other returns rows whose link has no match in
 * savedarticles.
 */
package app.blockfilter;

import androidx.room.CoroutinesRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import android.database.Cursor;

import entity.SavedArticleResource;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

public final class SavedArticleResourceDaoImpl extends TagBaseDao {

    /**
     * SavedArticleResourceUpdateCallable also reads this field and opens its own transaction on
     * it.
     */
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<SavedArticleResource> insertionAdapter;

    public final EntityDeletionOrUpdateAdapter<SavedArticleResource> deletionAdapter;

    /**
     * SavedArticleResourceUpdateCallable also reads this adapter for the deferred single-row
     * update.
     */
    public final EntityDeletionOrUpdateAdapter<SavedArticleResource> updateAdapter;

    public SavedArticleResourceDaoImpl(final RoomDatabase database) {
        this.__db = database;
        new AtomicBoolean(false);
        this.insertionAdapter = new EntityInsertionAdapter<SavedArticleResource>(database) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so SQLite generates the key for new rows. OR
                // IGNORE skips any row that breaks a constraint instead of failing the statement.
                return "INSERT OR IGNORE INTO `savedarticlesresources` (`link`,`resourcePath`,`id`) VALUES (?,?,nullif(?, 0))";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                          final SavedArticleResource entity) {
                // The Android bind calls reject a null string, so null fields are bound as SQL
                // NULL instead.
                if (entity.link == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.link);
                }
                if (entity.resourcePath == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.resourcePath);
                }
                statement.bindLong(3, entity.id);
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<SavedArticleResource>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `savedarticlesresources` WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                          final SavedArticleResource entity) {
                statement.bindLong(1, entity.id);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<SavedArticleResource>(database) {
            @Override
            public String createQuery() {
                // The id is set to its own value, so the update never changes a row's key. OR
                // IGNORE leaves a row untouched when the new values would break a constraint.
                return "UPDATE OR IGNORE `savedarticlesresources` SET `link` = ?,`resourcePath` = ?,`id` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                          final SavedArticleResource entity) {
                if (entity.link == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.link);
                }
                if (entity.resourcePath == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.resourcePath);
                }
                statement.bindLong(3, entity.id);
                // The WHERE clause binds the same id as the SET clause, so the row is matched by
                // the entity's current id.
                statement.bindLong(4, entity.id);
            }
        };
    }

    @Override
    public long insert(final SavedArticleResource tag) {
        // Throws if a coroutine transaction is open on this thread or if this runs on the main
        // thread; the insert below needs a worker thread.
        this.__db.assertNotSuspendingTransaction();
        this.__db.assertNotMainThread();
        this.__db.beginTransaction();
        try {
            // Returns the new row id, or -1 when OR IGNORE skipped the row.
            long _result = this.insertionAdapter.insertAndReturnId(tag);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<Long> insertAll(final SavedArticleResource[] tagEntities) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.assertNotMainThread();
        this.__db.beginTransaction();
        try {
            // Returns one id per input element, in input order, with -1 for each skipped row.
            List<Long> _result = this.insertionAdapter.insertAndReturnIdsList(tagEntities);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public Completable update(final SavedArticleResource tagEntity) {
        // Nothing runs until the Completable is subscribed, and each subscription repeats the
        // update.
        return Completable.fromCallable(new SavedArticleResourceUpdateCallable(this, tagEntity));
    }

    @Override
    public void update(final List<? extends SavedArticleResource> tagEntities) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.assertNotMainThread();
        this.__db.beginTransaction();
        try {
            // Runs the update once per element. If any element throws, the whole batch rolls back.
            this.updateAdapter.handleMultiple(tagEntities);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public int deleteTagsForLink(final String path,
                                 final List<String> savedArticleResourceLinks) {
        // The query is built at run time because the IN list has a placeholder per link. For
        // example, path "p" and links ["a","b"] give "… resourcePath = ? and link not in (?,?)"
        // with 3 arguments: the path at index 1 and the links at 2 and 3.
        final StringBuilder _builder = new StringBuilder();
        _builder.append("select count(link) from savedarticlesresources where resourcePath = ");
        _builder.append("?");
        _builder.append(" and link not in (");
        final int _inputSize = savedArticleResourceLinks.size();
        StringUtil.appendPlaceholders(_builder, _inputSize);
        _builder.append(")");
        final String _sql = _builder.toString();
        final int _argCount = 1 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // A null path binds NULL, and "resourcePath = NULL" matches no row, so the count is 0.
        if (path == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, path);
        }
        _argIndex = 2;
        // A null link in the list makes NOT IN true for no row, so the count becomes 0. An empty
        // list gives "not in ()", which SQLite accepts, so every row with that path is counted.
        for (String link : savedArticleResourceLinks) {
            if (link == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, link);
            }
            _argIndex++;
        }
        this.__db.assertNotSuspendingTransaction();
        // The query runs without a transaction and without a cancellation signal.
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final int _result;
            // count(link) counts only non-null links. An aggregate query normally returns one row,
            // and the fallback of 0 covers a cursor with no rows.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            // Runs on every path out of the method. The statement goes back to Room's pool and
            // must not be used after release.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int updateTags(final List<SavedArticleResource> tags) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.assertNotMainThread();
        this.__db.beginTransaction();
        try {
            // Deletes rows by each element's id and returns the total number of rows removed; an
            // id with no stored row adds 0.
            int _total = this.deletionAdapter.handleMultiple(tags);
            this.__db.setTransactionSuccessful();
            return _total;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<SavedArticleResource> getAllTags() {
        // Returns resources whose link matches no row in savedarticles. If savedarticles holds a
        // NULL link, NOT IN is never true and the list comes back empty.
        final String _sql =
                "select * from savedarticlesresources as sd where link not in (select link from " +
                        "savedarticles)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Column indexes are looked up by name once, before the loop. A missing column throws
            // here instead of failing partway through the rows.
            final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
            final int _cursorIndexOfResourcePath = CursorUtil.getColumnIndexOrThrow(_cursor,
                    "resourcePath");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final List<SavedArticleResource> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final SavedArticleResource _item;
                final String _tmpLink;
                if (_cursor.isNull(_cursorIndexOfLink)) {
                    _tmpLink = null;
                } else {
                    _tmpLink = _cursor.getString(_cursorIndexOfLink);
                }
                final String _tmpResourcePath;
                if (_cursor.isNull(_cursorIndexOfResourcePath)) {
                    _tmpResourcePath = null;
                } else {
                    _tmpResourcePath = _cursor.getString(_cursorIndexOfResourcePath);
                }
                // The constructor takes only link and path, so the id is copied from the row
                // afterwards.
                _item = new SavedArticleResource(_tmpLink, _tmpResourcePath);
                _item.id = _cursor.getLong(_cursorIndexOfId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
