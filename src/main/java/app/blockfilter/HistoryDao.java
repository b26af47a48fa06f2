/*
 * Room DAO contract for history entries. insertSingle adds one entry as a Single, and
 * observeHistoryEntries loads the entries for one URL and visit type once, also as a Single.
 * Methods inherited from EntityInserter, such as update, supply the other writes.
 * HistoryInsertFunction uses the lookup first, then inserts or updates.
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

import app.db.EntityInserter;

import com.dradedex.mrga.store.entities.HistoryEntity;

import java.util.List;

public abstract class HistoryDao extends EntityInserter<HistoryEntity> {
    public HistoryDao() {
        super(1);
    }

    public abstract Single<Long> insertSingle(HistoryEntity entity);

    public abstract Single<List<HistoryEntity>> observeHistoryEntries(String url,
            HistoryEntity.VisitType type);
}
