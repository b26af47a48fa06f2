/*
 * Implements Room storage for the table savedarticletagmappings, whose rows pair an article link
 * with a tag id, and reads the tags and savedarticles tables through it. The constructor builds
 * three entity adapters and two reusable delete statements. Most writes run in their own
 * transaction after Room checks the thread, while replaceTagsForLink puts the whole inherited
 * operation in one outer transaction. Reads come as blocking counts or as Flowables that RxRoom
 * re-runs when a listed table changes. The two inserts differ only in conflict handling: insertAll
 * aborts on a clash, while insert ignores it.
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
import entity.ArticleTagMappingEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SavedArticleTagDao extends ArticleTagMappingDao {
    
    /**
     * All adapters and statements below compile against this database.
     */
    public final RoomDatabase database;

    /**
     * Adapter for INSERT OR ABORT, used only by insertAll.
     */
    public final EntityInsertionAdapter<ArticleTagMappingEntity> insertOrAbortAdapter;

    /**
     * Adapter for INSERT OR IGNORE, used by both insert overloads.
     */
    public final EntityInsertionAdapter<ArticleTagMappingEntity> insertOrIgnoreAdapter;

    /**
     * Used by update(List); rows are matched by their link and tagId.
     */
    public final EntityDeletionOrUpdateAdapter<ArticleTagMappingEntity> updateAdapter;

    /**
     * Reused by deleteByLink and deleteByLinkSuspend through acquire and release.
     */
    public final SharedSQLiteStatement deleteByLinkStatement;

    /**
     * Reused by deleteByTagIdAsync.
     */
    public final SharedSQLiteStatement deleteByTagStatement;

    public SavedArticleTagDao(final RoomDatabase database) {
        this.database = database;
        this.insertOrAbortAdapter = new EntityInsertionAdapter<ArticleTagMappingEntity>(database) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint clash throw and undo the statement, which insertAll
                // turns into a rollback of the whole batch.
                return "INSERT OR ABORT INTO `savedarticletagmappings` (`link`,`tagId`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ArticleTagMappingEntity value) {
                if (value.link == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.link);
                }
                stmt.bindLong(2, value.tagId);
            }
        };
        this.insertOrIgnoreAdapter = new EntityInsertionAdapter<ArticleTagMappingEntity>(database) {
            @Override
            public String createQuery() {
                // OR IGNORE skips a mapping that would break a constraint, leaving the existing
                // row as it is.
                return "INSERT OR IGNORE INTO `savedarticletagmappings` (`link`,`tagId`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt,  ArticleTagMappingEntity value) {
                if (value.link == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.link);
                }
                stmt.bindLong(2, value.tagId);
            }
        };
        new AtomicBoolean(false);
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<ArticleTagMappingEntity>(database) {
            @Override
            public String createQuery() {
                // The WHERE clause keys on the entity's own link and tagId (parameters 3 and 4),
                // the same values written by SET.
                return "UPDATE OR IGNORE `savedarticletagmappings` SET `link` = ?,`tagId` = ? WHERE `link` = ? AND `tagId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ArticleTagMappingEntity value) {
                if (value.link == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.link);
                }
                stmt.bindLong(2, value.tagId);
                if (value.link == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.link);
                }
                stmt.bindLong(4, value.tagId);
            }
        };
        this.deleteByLinkStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Removes every mapping of one article link.
                return "delete from savedarticletagmappings where link=?";
            }
        };
        this.deleteByTagStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Removes every mapping that points at one tag.
                return "delete from savedarticletagmappings where tagId = ?";
            }
        };
    }

    @Override
    public List<Long> insertAll(ArticleTagMappingEntity[] tagMappings) {
        // Room rejects a call inside its suspending transaction or on the main thread before
        // starting.
        this.database.assertNotSuspendingTransaction();
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // A clash throws SQLiteConstraintException out of this call. endTransaction in finally
            // then runs without success, so no mapping of the batch is kept.
            List<Long> ids = this.insertOrAbortAdapter.insertAndReturnIdsList(tagMappings);
            this.database.setTransactionSuccessful();
            return ids;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public long insert(ArticleTagMappingEntity tagMapping) {
        this.database.assertNotSuspendingTransaction();
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // Returns the new row id, or -1 when a constraint clash caused the row to be ignored.
            long id = this.insertOrIgnoreAdapter.insertAndReturnId(tagMapping);
            this.database.setTransactionSuccessful();
            return id;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<Long> insert(final ArticleTagMappingEntity[] tagMappings) {
        this.database.assertNotSuspendingTransaction();
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // Returns one id per mapping in input order, with -1 for each ignored one, and the
            // batch commits together.
            List<Long> ids = this.insertOrIgnoreAdapter.insertAndReturnIdsList(tagMappings);
            this.database.setTransactionSuccessful();
            return ids;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Completable update(final ArticleTagMappingEntity article) {
        // Builds an ItemDeleteCallable from this DAO and the mapping; the Completable runs it only
        // on subscription, once per subscriber.
        final ItemDeleteCallable callable = new ItemDeleteCallable(this, article);
        return Completable.fromCallable(callable);
    }

    @Override
    public void update(List<? extends ArticleTagMappingEntity> tagMappings) {
        this.database.assertNotSuspendingTransaction();
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // Runs one update per mapping in a shared transaction, so a failure undoes those
            // already applied.
            this.updateAdapter.handleMultiple(tagMappings);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Flowable<List<TagEntity>> getTagsForLink(String link) {
        // Acquired once with its link bound, then reused by every emission until finalize releases
        // it.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from tags where id in (select tagId from savedarticletagmappings where link=?)", 1);
        query.bindString(1, link);
        // Re-queries whenever tags or savedarticletagmappings changes, since either can alter
        // which tags belong to the link.
        return RxRoom.createFlowable(this.database, false, new String[] {"tags", "savedarticletagmappings"}, new Callable<List<TagEntity>>() {
            @Override
            public List<TagEntity> call() throws Exception {
                final Cursor cursor = DBUtil.query(SavedArticleTagDao.this.database, query, false, null);

                try {
                    // Only name and id are read, and TagEntity takes them in that order: name
                    // first, id second.
                    final int nameColIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    final int idColIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final List<TagEntity> tags = new ArrayList<TagEntity>(cursor.getCount());

                    while(cursor.moveToNext()) {
                        final String name;
                        if (cursor.isNull(nameColIndex)) {
                            name = null;
                        } else {
                            name = cursor.getString(nameColIndex);
                        }

                        final long id = cursor.getLong(idColIndex);
                        final TagEntity tag = new TagEntity(name, id);
                        tags.add(tag);
                    }
                    return tags;
                } finally {
                    cursor.close();
                }
            }

            // Runs when the callable is garbage collected, returning the shared query to Room's
            // pool once no emission can need it.
            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    @Override
    public void deleteByLink(String link) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement statement = this.deleteByLinkStatement.acquire();

        // A fresh bind on each call replaces whatever the reused statement held before.
        statement.bindString(1, link);

        this.database.assertNotMainThread();
        this.database.beginTransaction();

        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Released after endTransaction, even when the delete throws, so the statement can be
            // acquired again.
            this.deleteByLinkStatement.release(statement);
        }
    }

    @Override
    public Object deleteByLinkSuspend(final String link, Continuation<? super Unit> continuation) {
        // The true flag runs this as a transaction on Room's transaction dispatcher; the result is
        // Unit or the suspension marker.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement statement = SavedArticleTagDao.this.deleteByLinkStatement.acquire();

                // A null link binds NULL; since link=NULL is never true in SQL, no row is deleted.
                if (link == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, link);
                }

                SavedArticleTagDao.this.database.assertNotMainThread();
                SavedArticleTagDao.this.database.beginTransaction();
                final Unit result;
                try {
                    statement.executeUpdateDelete();
                    SavedArticleTagDao.this.database.setTransactionSuccessful();
                    result = Unit.INSTANCE;
                } finally {
                    SavedArticleTagDao.this.database.endTransaction();
                    SavedArticleTagDao.this.deleteByLinkStatement.release(statement);
                }
                return result;
            }
        }, continuation);
    }

    @Override
    public Completable deleteByTagIdAsync(long tagId) {
        // Built per call and run only when the returned Completable is subscribed; as a
        // Callable<Void> it must return null.
        final Callable<Void> callable = new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final SupportSQLiteStatement statement = SavedArticleTagDao.this.deleteByTagStatement.acquire();

                // tagId is captured from the method argument, so each subscription deletes the
                // same tag's mappings.
                statement.bindLong(1, tagId);
                SavedArticleTagDao.this.database.assertNotMainThread();
                SavedArticleTagDao.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    SavedArticleTagDao.this.database.setTransactionSuccessful();
                    return null;
                } finally {
                    SavedArticleTagDao.this.database.endTransaction();
                    SavedArticleTagDao.this.deleteByTagStatement.release(statement);
                }
            }
        };
        return Completable.fromCallable(callable);
    }

    @Override
    public int countUnmapped() {
        // Counts savedarticles rows whose link has no row in savedarticletagmappings, that is,
        // saved articles with no tag.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM savedarticles where link not in (select link from savedarticletagmappings)", 0);

        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(SavedArticleTagDao.this.database, query, false, null);

        try {
            // COUNT(*) yields one row; the 0 fallback covers a cursor with no rows.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public Flowable<Integer> observeUnmappedCount() {
        // Acquired once and shared by every emission, then released in finalize like the other
        // Flowable queries.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM savedarticles where link not in (select link from savedarticletagmappings)", 0);

        // Re-emits when either savedarticles or savedarticletagmappings changes, since both sides
        // of the NOT IN can move the count.
        return RxRoom.createFlowable(this.database, false, new String[] {"savedarticles", "savedarticletagmappings"}, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor cursor = DBUtil.query(SavedArticleTagDao.this.database, query, false, null);

                try {
                    final Integer result;
                    if (cursor.moveToFirst()) {
                        // Null only if the cursor has no row or the count column is NULL.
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
                }
            }

            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    @Override
    public void replaceTagsForLink(String link, List<ArticleTagMappingEntity> tagMappings) {
        // Every write made by the inherited replaceTagsForLink shares this one transaction and
        // commits only if it returns normally.
        this.database.assertNotMainThread();
        this.database.beginTransaction();

        try {
            super.replaceTagsForLink(link, tagMappings);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public int getArticleCount(long tagId) {
        // Counts mapping rows for one tag; the query is released in finally after the cursor
        // closes.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM savedarticletagmappings WHERE tagId = ?", 1);
        query.bindLong(1, tagId);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(SavedArticleTagDao.this.database, query, false, null);
        try {
            // Returns 0 if the cursor has no row.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
