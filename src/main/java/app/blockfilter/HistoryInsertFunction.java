/*
 * Turns the history entries found for one URL and visit type into the write that records a new
 * visit. An empty list inserts a fresh entry; otherwise the first entry is rewritten with one more
 * visit. It holds the url, title, time, type and repository captured by
 * HistoryRepository.recordHistory. It is applied through flatMapCompletable, so the Completable it
 * returns is the work that actually gets subscribed.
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
import java.util.List;
import java.util.Objects;

public final class HistoryInsertFunction implements io.reactivex.rxjava3.functions.Function {
    public final String url;
    public final String title;
    /**
     * Captured once by the caller, so the inserted or updated entry carries the time the visit was
     * recorded, not the time the query ran.
     */
    public final Date currentTime;
    public final HistoryEntity.VisitType type;
    public final HistoryRepository repository;

    public HistoryInsertFunction(String url, String title, Date currentTime, HistoryEntity.VisitType type,
            HistoryRepository repository) {
        this.url = url;
        this.title = title;
        this.currentTime = currentTime;
        this.type = type;
        this.repository = repository;
    }

    @Override
    public final Object apply(Object o) {
        String url = this.url;
        String title = this.title;
        Date currentTime = this.currentTime;
        HistoryEntity.VisitType type = this.type;
        HistoryRepository repository = this.repository;
        List list = (List) o;
        Intrinsics.checkNotNullParameter(url, "$url");
        Intrinsics.checkNotNullParameter(title, "$title");
        Intrinsics.checkNotNullParameter(currentTime, "$currentTime");
        Intrinsics.checkNotNullParameter(type, "$type");
        Intrinsics.checkNotNullParameter(repository, "this$0");
        Intrinsics.checkNotNullParameter(list, "it");
        Completable result;
        // A first visit creates a new entry; otherwise the existing entry gets a new visit time and count.
        if (list.isEmpty()) {
            // A new entry uses currentTime for both date arguments and starts with a visit count
            // of 1.
            HistoryEntity entity = new HistoryEntity(0L, url, title, currentTime, currentTime, 1, type);
            Single insertSingle = repository.historyDao.insertSingle(entity);
            // Completable.fromSingle drops the emitted value and keeps only success or error, so
            // both branches yield a Completable.
            Objects.requireNonNull(insertSingle);
            result = Completable.fromSingle(insertSingle);
        } else {
            // When several entries match, only the first one is rewritten and the others stay as
            // they are.
            HistoryEntity existing = (HistoryEntity) kotlin.collections.CollectionsKt.first(list);
            // Example: an entry seen 3 times becomes 4 and keeps its id, link, title, first-visit
            // date and type, while the second date becomes currentTime. The title passed in is not
            // used on this path.
            int visitCount = existing.visitCount + 1;
            long id = existing.id;
            String link = existing.link;
            String entryTitle = existing.title;
            Date firstVisitedAt = existing.firstVisit;
            HistoryEntity.VisitType entryType = existing.type;
            Intrinsics.checkNotNullParameter(link, "link");
            Intrinsics.checkNotNullParameter(entryTitle, "title");
            Intrinsics.checkNotNullParameter(entryType, "type");
            HistoryEntity updated = new HistoryEntity(id, link, entryTitle, firstVisitedAt, currentTime, visitCount,
                    entryType);
            result = repository.historyDao.update(updated);
        }
        return result;
    }
}
