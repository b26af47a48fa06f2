/*
 * Stores and reads text highlights in the highlights table through Room. The constructor builds
 * two insert adapters, one update adapter and two shared delete statements, and the methods run
 * them inside database transactions. The blocking methods (insert, insertAll and the list update)
 * run on the caller's thread. The coroutine methods hand a Callable to CoroutinesRoom.execute. The
 * observing methods wrap a pooled RoomSQLiteQuery in an RxRoom Flowable that re-queries whenever
 * the listed tables change. All members share the one RoomDatabase, and each shared statement is
 * acquired, bound, executed and released within a single call.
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

import highlights.HighlightWithArticle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import entity.Highlight;

public final class HighlightDaoImpl extends FeedDao {
    /**
     * Holds the connection, the transaction state and the invalidation tracker that the RxRoom
     * Flowables below listen to; every adapter and statement here is created against it.
     */
    public final RoomDatabase database;
    /**
     * Plain insert used by insertFeed: on a conflict, such as an id already stored, the statement
     * aborts and the error reaches the caller.
     */
    public final EntityInsertionAdapter<Highlight> insertHighlightAdapter;
    /**
     * Insert used by insert and insertAll: a conflicting row is skipped rather than failing, so
     * those calls finish without an exception.
     */
    public final EntityInsertionAdapter<Highlight> insertOrIgnoreHighlightAdapter;
    /**
     * Rewrites a stored highlight found by its id; with OR IGNORE, a row that would break a
     * constraint is left unchanged.
     */
    public final EntityDeletionOrUpdateAdapter<Highlight> updateHighlightAdapter;
    /**
     * Removes the highlights of one link that cover exactly one start/end range; run by
     * updateCounts.
     */
    public final SharedSQLiteStatement deleteByLinkStatement;
    /**
     * Removes a single highlight by id; run by deleteById.
     */
    public final SharedSQLiteStatement deleteByIdStatement;

    public HighlightDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertHighlightAdapter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                // The column order fixes the bind indices in bind(): 1 link, 2 startIndex, 3
                // endIndex, 4 highlightedText, 5 id. nullif turns an id of 0 into NULL, so a
                // highlight that was never stored gets no explicit id, and SQLite can assign one
                // if id is an integer primary key.
                return "INSERT OR ABORT INTO `highlights` (`link`,`startIndex`,`endIndex`,`highlightedText`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object o) {
                Highlight entity = (Highlight) o;
                // Nullable strings go through bindNull, because bindString does not accept null.
                if (entity.link == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.link);
                }
                statement.bindLong(2, (long)entity.startIndex);
                statement.bindLong(3, (long)entity.endIndex);
                if (entity.highlightedText == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.highlightedText);
                }
                statement.bindLong(5, (long)entity.id);
            }
        };
        this.insertOrIgnoreHighlightAdapter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                // Same columns, bind order and id handling as the aborting insert; only the
                // conflict clause differs.
                return "INSERT OR IGNORE INTO `highlights` (`link`,`startIndex`,`endIndex`,`highlightedText`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object o) {
                Highlight entity = (Highlight) o;
                if (entity.link == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.link);
                }
                statement.bindLong(2, (long)entity.startIndex);
                statement.bindLong(3, (long)entity.endIndex);
                if (entity.highlightedText == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.highlightedText);
                }
                statement.bindLong(5, (long)entity.id);
            }
        };
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);

        this.updateHighlightAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public String createQuery() {
                // The sixth placeholder is the WHERE id. An entity whose id matches no row changes
                // nothing.
                return "UPDATE OR IGNORE `highlights` SET `link` = ?,`startIndex` = ?,`endIndex` = ?,`highlightedText` = ?,`id` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object o)
            {
                Highlight entity = (Highlight) o;
                if (entity.link == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.link);
                }
                statement.bindLong(2, (long)entity.startIndex);
                statement.bindLong(3, (long)entity.endIndex);
                if (entity.highlightedText == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.highlightedText);
                }
                statement.bindLong(5, (long)entity.id);
                // The entity's own id is bound both as the new value and as the lookup key, so the
                // row keeps its id and only its other columns change.
                statement.bindLong(6, (long)entity.id);
            }
        };

        this.deleteByLinkStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // All three values must match, so a highlight of the same link with a different
                // range stays.
                return "delete from highlights where link = ? and startIndex = ? and endIndex = ?";
            }
        };

        this.deleteByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "delete from highlights where id = ?";
            }
        };
    }

    /**
     * Inserts one highlight and returns its row id. With OR IGNORE, a conflicting highlight is not
     * written, and Android's executeInsert reports -1 for it instead of throwing.
     */
    @Override
    public long insert(Highlight o) {
        Highlight entity = (Highlight) o;
        // Both asserts throw before any work is done: the first when called inside a suspending
        // Room transaction, the second on the main thread unless the database allows main-thread
        // queries.
        this.database.assertNotSuspendingTransaction();
        this.database.assertNotMainThread();
        // The transaction is marked successful only after the insert returns, so if the adapter
        // throws, endTransaction in the finally rolls it back.
        this.database.beginTransaction();

        long id;
        try {
            id = this.insertOrIgnoreHighlightAdapter.insertAndReturnId(entity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

        return id;
    }

    /**
     * Inserts every highlight in one transaction. The returned ids follow the array order, with -1
     * for each row skipped by IGNORE, and an empty array yields an empty list.
     */
    @Override
    public List<Long> insertAll(Highlight[] os) {
        Highlight[] entities = (Highlight[]) os;
        this.database.assertNotSuspendingTransaction();
        this.database.assertNotMainThread();
        this.database.beginTransaction();

        List<Long> ids;
        try {
            ids = this.insertOrIgnoreHighlightAdapter.insertAndReturnIdsList(entities);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

        return ids;
    }

    /**
     * Builds the update lazily: nothing reaches the database until the returned Completable is
     * subscribed, and the Callable runs again on each subscription.
     */
    @Override
    public Completable update(Highlight o) {
        Highlight highlight = (Highlight) o;
        FeedUpdateCallable insertCallable = new FeedUpdateCallable(this, highlight);
        return Completable.fromCallable(insertCallable);
    }

    /**
     * Updates every highlight in one transaction, so a failure on any one of them rolls back all
     * of them; an empty list changes nothing.
     */
    @Override
    public void update(List<? extends Highlight> list) {
        database.assertNotSuspendingTransaction();
        database.assertNotMainThread();
        database.beginTransaction();

        try {
            updateHighlightAdapter.handleMultiple(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Emits the number of highlights when subscribed, and again each time a write invalidates the
     * highlights table.
     */
    @Override
    public Flowable<Integer> countAll() {
        final RoomSQLiteQuery query =
                RoomSQLiteQuery.acquire("select count(*) from highlights", 0);

        // false means the query is not wrapped in a transaction; the table array is what the
        // invalidation tracker watches to trigger a re-run.
        return RxRoom.createFlowable(database, false,
                new String[] {"highlights"}, new Callable() {
                    @Override
                    public Object call()
                    {
                        Cursor cursor = DBUtil.query(database,
                                query, false, null);
                        try {
                            Integer result = null;
                            // count(*) yields one non-null row, so the null result only covers an
                            // empty cursor or a NULL first column.
                            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                                result = cursor.getInt(0);
                            }
                            return result;
                        }
                        finally {
                            cursor.close();
                        }
                    }

                    // Returns the pooled query once the Callable is garbage-collected; until then
                    // the Flowable may re-run it, so it cannot be released after each call.
                    @Override
                    public void finalize()
                    {
                        query.release();
                    }

                });

    }

    /**
     * Emits every highlight stored for this link, re-querying whenever the highlights table
     * changes.
     */
    @Override
    public Flowable<List<Highlight>> observeByName(final String link) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from highlights where link = ?", 1);
        // The link is bound once here, and every re-run of the Flowable reuses this bound query.
        query.bindString(1, link);

        return RxRoom.createFlowable(database, false, new String[]{"highlights"},
                new Callable<List<Highlight>>() {
                    @Override
                    public void finalize() {
                        query.release();
                    }

                    @Override
                    public List<Highlight> call()
                            throws Exception
                    {
                        Cursor cursor = DBUtil.query(database, query, false, null);
                        try {
                            
                            // Column positions are looked up by name once per run, so the mapping
                            // doesn't depend on the table's column order; a missing column throws.
                            int linkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "link");
                            int startIndexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startIndex");
                            int endIndexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "endIndex");
                            int highlightedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "highlightedText");
                            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                            
                            // getCount presizes the list to the number of rows.
                            ArrayList<Highlight> highlights = new ArrayList(cursor.getCount());
                            
                            while(cursor.moveToNext()) {

                                String link;
                                if (cursor.isNull(linkIndex)) {
                                    link = null;
                                } else {
                                    link = cursor.getString(linkIndex);
                                }
                                
                                int startIndex = cursor.getInt(startIndexIndex);
                                int endIndex = cursor.getInt(endIndexIndex);
                                String highlightedText;
                                if (cursor.isNull(highlightedIndex)) {
                                    highlightedText = null;
                                } else {
                                    highlightedText = cursor.getString(highlightedIndex);
                                }
                                
                                // id is not a constructor argument, so it is set after the object
                                // is built.
                                Highlight value = new Highlight(link, startIndex, endIndex, highlightedText);
                                value.id = cursor.getInt(idIndex);
                                highlights.add(value);
                            }
                            return highlights;
                        }
                        finally {
                            cursor.close();
                        }
                    }
                }
        );
    }

    /**
     * Emits every highlight together with the title, base URL and image path of its saved article,
     * ordered by the article's createdAt, newest first.
     */
    @Override
    public Flowable<List<HighlightWithArticle>> observeAllFeeds() {
        // The left outer join keeps highlights whose link has no saved article. Their baseUrl,
        // title and imageUrl come back NULL, and because SQLite orders NULL lowest, they sort
        // after all others under desc.
        final RoomSQLiteQuery query
                = RoomSQLiteQuery.acquire("select id as highlightId, " +
                "highlights.link as link, savedarticles.baseUrl as baseUrl, savedarticles.title as title, " +
                "savedarticles.imageFilePath as imageUrl, highlightedText as highlightedText " +
                "from highlights " +
                "left outer join savedarticles on savedarticles.link = highlights.link " +
                "order by savedarticles.createdAt desc", 0);

        // Both tables are watched, so saving or deleting an article re-emits the list, just as a
        // highlight change does.
        return RxRoom.createFlowable(database, false,
                new String[]{"highlights", "savedarticles"}, new Callable() {
                    @Override
                    public void finalize() {
                        query.release();
                    }

                    @Override
                    public List<HighlightWithArticle> call()
                            throws Exception
                    {
                        Cursor cursor = DBUtil.query(database, query, false, null);
                        try {
                            
                            int highlightIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "highlightId");
                            int linkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "link");
                            int baseUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "baseUrl");
                            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                            int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
                            int highlightedTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "highlightedText");
                            ArrayList<HighlightWithArticle> articles = new ArrayList(cursor.getCount());
                            while(cursor.moveToNext()) {
                                int highlightId = cursor.getInt(highlightIdIndex);
                                String articleLink;
                                if (cursor.isNull(linkIndex)) {
                                    articleLink = null;
                                } else {
                                    articleLink = cursor.getString(linkIndex);
                                }
                                
                                String baseUrl;
                                if (cursor.isNull(baseUrlIndex)) {
                                    baseUrl = null;
                                } else {
                                    baseUrl = cursor.getString(baseUrlIndex);
                                }
                                
                                String title;
                                if (cursor.isNull(titleIndex)) {
                                    title = null;
                                } else {
                                    title = cursor.getString(titleIndex);
                                }
                                
                                String imageUrl;
                                if (cursor.isNull(imageUrlIndex)) {
                                    imageUrl = null;
                                } else {
                                    imageUrl = cursor.getString(imageUrlIndex);
                                }

                                String highlightedText;
                                if (cursor.isNull(highlightedTextIndex)) {
                                    highlightedText = null;
                                } else {
                                    highlightedText = cursor.getString(highlightedTextIndex);
                                }
                                
                                // The arguments follow the constructor's order (title, imageUrl,
                                // link, text, id, baseUrl), which differs from the column order.
                                HighlightWithArticle value = new HighlightWithArticle(title, imageUrl, articleLink, highlightedText, highlightId, baseUrl);
                                articles.add(value);
                            }
                            return articles;
                        }
                        finally {
                            cursor.close();
                        }
                    }
                });
    }

    /**
     * Uses the same join, columns and ordering as observeAllFeeds, limited to the highlights whose
     * link equals the bound value.
     */
    @Override
    public Flowable<List<HighlightWithArticle>> observeFeedsByQuery(final String articleLink) {
        final RoomSQLiteQuery query
                = RoomSQLiteQuery.acquire("select id as highlightId, " +
                "highlights.link as link, savedarticles.baseUrl as baseUrl, savedarticles.title as title, " +
                "savedarticles.imageFilePath as imageUrl, highlightedText as highlightedText " +
                "from highlights left outer join savedarticles on savedarticles.link = highlights.link " +
                "where highlights.link = ? order by savedarticles.createdAt desc", 1);
        query.bindString(1, articleLink);

        return RxRoom.createFlowable(database, false,
                new String[]{"highlights", "savedarticles"}, new Callable() {
                    @Override
                    public void finalize() {
                        query.release();
                    }

                    @Override
                    public List<HighlightWithArticle> call()
                            throws Exception
                    {
                        Cursor cursor = DBUtil.query(database, query, false, null);
                        try {
                            int highlightIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "highlightId");
                            int linkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "link");
                            int baseUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "baseUrl");
                            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                            int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
                            int highlightedTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "highlightedText");
                            ArrayList<HighlightWithArticle> highlights = new ArrayList(cursor.getCount());

                            while(cursor.moveToNext()) {
                                int highlightId = cursor.getInt(highlightIdIndex);
                                String link;
                                if (cursor.isNull(linkIndex)) {
                                    link = null;
                                } else {
                                    link = cursor.getString(linkIndex);
                                }

                                String baseUrl;
                                if (cursor.isNull(baseUrlIndex)) {
                                    baseUrl = null;
                                } else {
                                    baseUrl = cursor.getString(baseUrlIndex);
                                }

                                String title;
                                if (cursor.isNull(titleIndex)) {
                                    title = null;
                                } else {
                                    title = cursor.getString(titleIndex);
                                }

                                String imageUrl;
                                if (cursor.isNull(imageUrlIndex)) {
                                    imageUrl = null;
                                } else {
                                    imageUrl = cursor.getString(imageUrlIndex);
                                }

                                String highlightedText;
                                if (cursor.isNull(highlightedTextIndex)) {
                                    highlightedText = null;
                                } else {
                                    highlightedText = cursor.getString(highlightedTextIndex);
                                }

                                HighlightWithArticle highlight = new HighlightWithArticle(title,
                                        imageUrl, link, highlightedText, highlightId, baseUrl);
                                highlights.add(highlight);
                            }
                            return highlights;
                        }
                        finally {
                            cursor.close();
                        }
                    }
                });
    }

    /**
     * Inserts with the aborting adapter. CoroutinesRoom.execute with true runs the Callable in a
     * transaction on Room's transaction dispatcher and suspends until it ends. Unlike insert(), a
     * conflict here throws and rolls back.
     */
    @Override
    public Object insertFeed(final Highlight entity, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true,
                new Callable<Unit>() {
                    @Override
                    public Unit call() {
                        database.assertNotMainThread();
                        database.beginTransaction();

                        try {
                            insertHighlightAdapter.insert(entity);
                            database.setTransactionSuccessful();

                            // Returning inside the try still runs the finally, so endTransaction
                            // commits because setTransactionSuccessful has already run.
                            return Unit.INSTANCE;
                        } finally {
                            database.endTransaction();
                        }
                    }
                }, $completion);
    }

    /**
     * Deletes the highlight with this id; an id that matches no row deletes nothing and still
     * completes normally.
     */
    @Override
    public Object deleteById(final int id, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true,
                new Callable<Unit>() {
                    @Override
                    public Unit call() {
                        // acquire hands back the shared compiled statement, or a new one if the
                        // shared one is in use, so every binding is set again on each call.
                        SupportSQLiteStatement stmt = deleteByIdStatement.acquire();
                        stmt.bindLong(1, (long) id);

                        database.assertNotMainThread();
                        database.beginTransaction();
                        try {
                            stmt.executeUpdateDelete();
                            database.setTransactionSuccessful();
                            return Unit.INSTANCE;
                        } finally {
                            database.endTransaction();
                            // Return the shared statement for reuse.
                            deleteByIdStatement.release(stmt);
                        }
                    }
                }, $completion);
    }

    /**
     * Runs the delete-by-range statement: the highlights of this link whose startIndex and
     * endIndex equal the given values are removed, not changed.
     */
    @Override
    public Object updateCounts(final String link, final int startIndex, final int endIndex,
                               Continuation<? super Unit> $completion)
    {
        return CoroutinesRoom.execute(database, true,

                new Callable<Unit>() {
                    @Override
                    public Unit call() {
                        SupportSQLiteStatement stmt = deleteByLinkStatement.acquire();

                        // A null link binds NULL, and since link = NULL is never true in SQL, such
                        // a call deletes nothing.
                        if (link == null) {
                            stmt.bindNull(1);
                        } else {
                            stmt.bindString(1, link);
                        }
                        stmt.bindLong(2, (long) startIndex);
                        stmt.bindLong(3, (long) endIndex);

                        // The statement is bound before the transaction begins; the finally ends
                        // the transaction first and only then releases the statement.
                        database.assertNotMainThread();
                        database.beginTransaction();
                        try {
                            stmt.executeUpdateDelete();
                            database.setTransactionSuccessful();
                            return Unit.INSTANCE;
                        } finally {
                            database.endTransaction();
                            // Return the shared statement for reuse.
                            deleteByLinkStatement.release(stmt);
                        }
                    }
                }, $completion);
    }

}
