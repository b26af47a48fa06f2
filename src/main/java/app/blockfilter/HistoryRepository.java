/*
 * Records page visits in the history. Each call captures the current time, asks the DAO for
 * entries with the same URL and visit type, and passes the result to HistoryInsertFunction, which
 * inserts or updates. The chain is subscribed on the RxJava io scheduler, and its outcome is
 * ignored. The returned Disposable is the only handle for cancelling the write.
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

import com.dradedex.mrga.store.entities.HistoryEntity;

import java.util.Date;
import java.util.Objects;

public final class HistoryRepository {
    public final HistoryDao historyDao;

    public HistoryRepository(HistoryDao historyDao)
    {
        Intrinsics.checkNotNullParameter(historyDao, "historyDao");
        this.historyDao = historyDao;
    }

    /**
     * Checks that url, title and type are not null before any work starts.
     */
    public final io.reactivex.rxjava3.disposables.Disposable recordHistory(String url, String title, HistoryEntity.VisitType type)
    {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(type, "type");
        // Read before the lookup is subscribed, so the stored time is the moment of this call,
        // even if the io thread runs the query later.
        Date currentTime = new Date(System.currentTimeMillis());
        Single entries = historyDao.observeHistoryEntries(url, type);
        HistoryInsertFunction insertFunction = new HistoryInsertFunction(url, title, currentTime, type, this);
        Objects.requireNonNull(entries);
        // subscribeOn moves the subscription, and with it the DAO query and write, off the calling
        // thread. The no-op error and completion handlers mean nothing reports back, and the
        // method returns at once.
        return io.reactivex.rxjava3.kotlin.SubscribersKt.subscribeBy(entries.flatMapCompletable(insertFunction)
                        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()),
                HistoryErrorHandler.INSTANCE, HistoryCompletionHandler.INSTANCE);
    }

    /** Records a visit to this page in the history (the browser's name for {@link #recordHistory}). */
    public final io.reactivex.rxjava3.disposables.Disposable addToHistory(String url, String title, HistoryEntity.VisitType type) {
        return recordHistory(url, title, type);
    }

    /** Records a visit to this page in the history (the saved-article reader's name for {@link #recordHistory}). */
    public final io.reactivex.rxjava3.disposables.Disposable addVisit(String url, String title, HistoryEntity.VisitType type) {
        return recordHistory(url, title, type);
    }

    /** Records a visit to this page in the history (the article preview's name for {@link #recordHistory}). */
    public final io.reactivex.rxjava3.disposables.Disposable recordVisit(String url, String title, HistoryEntity.VisitType type) {
        return recordHistory(url, title, type);
    }
}
