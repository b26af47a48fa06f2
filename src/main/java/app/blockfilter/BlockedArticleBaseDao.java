/*
 * Declares the storage operations for NorreLorEntity rows and supplies the one concrete method,
 * which splits a large link deletion into several calls of the abstract deleteByLinks. Methods
 * taking a Continuation are Kotlin suspend functions seen from Java: they return either their
 * value or the coroutine suspension marker. BlockedArticleDao supplies the SQL and overrides
 * deleteByLinksChunked to run this loop inside a single transaction.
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

import java.util.Iterator;
import java.util.List;

import app.db.EntityInserter;
import entity.NorreLorEntity;

public abstract class BlockedArticleBaseDao extends EntityInserter<NorreLorEntity> {

    public BlockedArticleBaseDao() {
        super(1);
    }

    public abstract Object count(Continuation<? super Integer> $completion);

    public abstract void deleteByLinks(List<String> links);

    /**
     * Throws NullPointerException on a null list. For example, 2,500 links become calls with 998,
     * 998 and 504 links, and an empty list makes no call at all.
     */
    public void deleteByLinksChunked(List<String> links) {
        Intrinsics.checkNotNullParameter(links, "links");
        Iterator iterator;
        // deletes in chunks of 998 links per statement
        for (iterator = kotlin.collections.CollectionsKt.chunked(links, 998).iterator(); iterator.hasNext(); this.deleteByLinks((List) iterator.next())) {
        }

    }

    public abstract Object deleteOldest(int howMany, Continuation<? super Unit> $completion);

    public abstract Flowable<List<NorreLorEntity>> observeAll();

    public abstract void insertOrReplace(NorreLorEntity... items);

    public abstract Object deleteAll(Continuation<? super Unit> $completion);

    /** Forgets the filtered articles with these titles (the sync found that they now pass the filters). */
    public abstract void delete(List<String> titles);
}
