/*
 * Runs the insert behind HistoryDao2.insertSingle. It opens a transaction on the owning DAO's
 * database, inserts one history entity with the shared insertAdapter, and returns the row id for
 * the Single to emit.
 */
package app.blockfilter;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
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

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import com.dradedex.mrga.store.entities.HistoryEntity;

public class HistoryInsertCallable implements Callable {
    public final HistoryDao2 owner;
    public final HistoryEntity historyEntity;

    public HistoryInsertCallable(HistoryDao2 historyDao2Impl, HistoryEntity historyEntity) {
        this.owner = historyDao2Impl;
        this.historyEntity = historyEntity;
    }

    @Override
    public Object call() {
        RoomDatabase appDatabase = this.owner.database;
        // Throws if called on the main thread, so the Single must be subscribed on another thread.
        appDatabase.assertNotMainThread();
        appDatabase.beginTransaction();
        try {
            // -1 when the INSERT OR IGNORE statement skipped the row.
            long id = this.owner.insertAdapter.insertAndReturnId(this.historyEntity);
            this.owner.database.setTransactionSuccessful();
            return id;
        } finally {
            // Ends the transaction in every case. It rolls back unless setTransactionSuccessful
            // was reached.
            this.owner.database.endTransaction();
        }
    }
}
