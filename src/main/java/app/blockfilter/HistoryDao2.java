/*
 * Reads and writes rows of the history table through Room. Inserts skip rows that conflict,
 * updates match rows by id, and one query returns the entries for a link and visit type as a
 * Single. Dates are stored as epoch longs through dateConverter, and visit types as integer codes
 * through enumConverter. The two bind methods and the query share these converters.
 * HistoryInsertCallable and HistoryUpdateCallable reach back into this object's database and
 * adapters to run the Rx insert and update when subscribed.
 */
package app.blockfilter;

import androidx.room.CoroutinesRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import io.reactivex.rxjava3.core.Flowable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import android.database.Cursor;

import com.dradedex.mrga.store.entities.HistoryEntity;
import com.dradedex.mrga.store.entities.HistoryEntity.VisitType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.rxjava3.RxRoom;
import androidx.room.RoomSQLiteQuery;
import codes.EnumConverter;
import io.reactivex.rxjava3.core.Completable;
import dates.DateConverter;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Single;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class HistoryDao2 extends HistoryDao {
    public final RoomDatabase database;
    /**
     * Public so that HistoryInsertCallable can reuse it for the Rx insert path.
     */
    public final EntityInsertionAdapter<HistoryEntity> insertAdapter;
    /**
     * Public so that HistoryUpdateCallable can reuse it for the Rx update path.
     */
    public final EntityDeletionOrUpdateAdapter<HistoryEntity> updateAdapter;
    /**
     * Shared by both bind methods and the query, so dates are written and read the same way.
     */
    public final DateConverter dateConverter = new DateConverter(3);
    public final EnumConverter enumConverter = new EnumConverter(3);

    public HistoryDao2(RoomDatabase database) {
        this.database = database;
        new AtomicBoolean(false);
        insertAdapter = new EntityInsertionAdapter<HistoryEntity>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new rowid. With OR
                // IGNORE, a row that breaks a constraint is skipped instead of throwing.
                return "INSERT OR IGNORE INTO `history` (`id`,`link`,`title`,`firstVisit`,`lastVisit`,`visitCount`,`type`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, HistoryEntity history) {
                // Placeholders 1 to 7 follow the column order of the INSERT text. The id is bound
                // even when it is 0 so that nullif can act on it.
                statement.bindLong(1, history.id);
                String str = history.link;
                if (str == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, str);
                }
                String str2 = history.title;
                if (str2 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, str2);
                }
                // A null Date, or a converter result of null, is stored as SQL NULL.
                Long timestamp = dateConverter.toTimestamp(history.firstVisit);
                if (timestamp == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, timestamp);
                }
                Long timestamp2 = dateConverter.toTimestamp(history.lastVisit);
                if (timestamp2 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, timestamp2);
                }
                statement.bindLong(6, history.visitCount);
                // The type is stored as its integer code, which the decoding in
                // observeHistoryEntries must map back.
                statement.bindLong(7, enumConverter.toCode(history.type));
            }
        };
        new AtomicBoolean(false);
        updateAdapter = new EntityDeletionOrUpdateAdapter<HistoryEntity>(database) {
            @Override
            public String createQuery() {
                // Placeholders 1 to 7 set every column and placeholder 8 selects the row. A
                // constraint clash leaves the row unchanged instead of throwing.
                return "UPDATE OR IGNORE `history` SET `id` = ?,`link` = ?,`title` = ?,`firstVisit` = ?,`lastVisit` = ?,`visitCount` = ?,`type` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, HistoryEntity history) {
                statement.bindLong(1, history.id);
                String str = history.link;
                if (str == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, str);
                }
                String str2 = history.title;
                if (str2 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, str2);
                }
                Long timestamp = dateConverter.toTimestamp(history.firstVisit);
                if (timestamp == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, timestamp);
                }
                Long timestamp2 = dateConverter.toTimestamp(history.lastVisit);
                if (timestamp2 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, timestamp2);
                }
                statement.bindLong(6, history.visitCount);
                statement.bindLong(7, enumConverter.toCode(history.type));
                // The WHERE key is the same id bound at position 1, so an update never moves a row
                // to another id.
                statement.bindLong(8, history.id);
            }
        };
    }

    @Override
    public long insert(HistoryEntity historyEntity) {
        // Both checks throw before the transaction opens. If the insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the insert back.
        database.assertNotSuspendingTransaction();
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            // The new row id, or -1 when OR IGNORE skipped the row.
            long insertAndReturnId = insertAdapter.insertAndReturnId(historyEntity);
            database.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<Long> insertAll(HistoryEntity[] entities) {
        this.database.assertNotSuspendingTransaction();
        RoomDatabase appDatabase = this.database;
        appDatabase.assertNotMainThread();
        appDatabase.beginTransaction();
        try {
            // The whole array goes in one transaction, with ids returned in input order. If any
            // row throws, the whole batch rolls back.
            List<Long> list = this.insertAdapter.insertAndReturnIdsList(entities);
            this.database.setTransactionSuccessful();
            return list;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Single<Long> insertSingle(HistoryEntity historyEntity) {
        // Nothing runs until subscription. The callable then inserts on the subscribing thread and
        // emits the row id.
        HistoryInsertCallable callable = new HistoryInsertCallable(this, historyEntity);
        return Single.fromCallable(callable);
    }

    @Override
    public Completable update(HistoryEntity historyEntity) {
        HistoryUpdateCallable callable = new HistoryUpdateCallable(this, historyEntity);
        // The Completable finishes when the callable returns and ignores the null it gives back.
        return Completable.fromCallable(callable);
    }

    @Override
    public void update(List<? extends HistoryEntity> entities) {
        this.database.assertNotSuspendingTransaction();
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // All updates share one transaction. An entity whose id matches no row changes
            // nothing.
            this.updateAdapter.handleMultiple(entities);
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Single<List<HistoryEntity>> observeHistoryEntries(String link, VisitType type) {
        // The query object comes from Room's pool with room for two arguments. Both are bound now,
        // so each subscription runs the query with the same link and type.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from history where link = ? and type = ?", 2);
        query.bindString(1, link);
        // Encoded with the same converter used by the bind methods, so codes match those stored.
        query.bindLong(2, this.enumConverter.toCode(type));
        return RxRoom.createSingle(new Callable<List<HistoryEntity>>(){

            @Override
            public List<HistoryEntity> call() {
                Cursor cursor = DBUtil.query(HistoryDao2.this.database, query, false, null);
                try {
                    // Unlike getColumnIndex, these throw when a column is missing from the result,
                    // and that fails the Single.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int linkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "link");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int firstVisitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "firstVisit");
                    int lastVisitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastVisit");
                    int visitCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "visitCount");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    ArrayList<HistoryEntity> arrayList = new ArrayList<HistoryEntity>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        String rowLink = cursor.isNull(linkIndex) ? null : cursor.getString(linkIndex);
                        String rowTitle = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                        // NULL timestamps stay null so the converter, rather than getLong, decides
                        // the Date.
                        Long firstVisitTime = cursor.isNull(firstVisitIndex) ? null : Long.valueOf(cursor.getLong(firstVisitIndex));
                        Date firstVisit = dateConverter.fromTimestamp(firstVisitTime);
                        Long lastVisitTime = cursor.isNull(lastVisitIndex) ? null : Long.valueOf(cursor.getLong(lastVisitIndex));
                        Date lastVisit = dateConverter.fromTimestamp(lastVisitTime);
                        int visitCount = cursor.getInt(visitCountIndex);
                        int typeCode = cursor.getInt(typeIndex);
                        // The code is decoded by checking Web, then FeedArticle, then
                        // SavedArticle. A value equal to FeedArticle's code fails the first check
                        // and matches the second. A code matching none of the three throws
                        // IllegalArgumentException, which fails the Single.
                        Objects.requireNonNull(enumConverter);
                        VisitType visitType = VisitType.Web;
                        if (typeCode != visitType.getCode()) {
                            visitType = VisitType.FeedArticle;
                            if (typeCode != visitType.getCode()) {
                                visitType = VisitType.SavedArticle;
                                if (typeCode != visitType.getCode()) {
                                    throw new IllegalArgumentException("Could not recognize type");
                                }
                            }
                        }
                        arrayList.add(new HistoryEntity(id, rowLink, rowTitle, firstVisit, lastVisit, visitCount, visitType));
                    }
                    return arrayList;
                }
                finally {
                    // Closed in finally, so the cursor is released even when decoding throws.
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The pooled query goes back to Room only when this callable is finalized, which
                // keeps it bound for repeated subscriptions.
                query.release();
            }
        });
    }
}
