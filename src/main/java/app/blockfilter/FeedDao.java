/*
 * Declares the data operations on Highlight records, with HighlightWithArticle used for the list
 * queries. Writes are Kotlin suspend functions that take a Continuation, and reads are Flowables
 * that keep emitting. Only fetchHighlights has a body, and it forwards to observeByName.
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
import kotlin.jvm.internal.Intrinsics;

import app.db.EntityInserter;
import entity.Highlight;
import highlights.HighlightWithArticle;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class FeedDao extends EntityInserter<Highlight> {
    public FeedDao() {
        super(1);
    }

    /**
     * The Continuation parameter and Object return are how a Kotlin suspend function shows up from
     * Java, so Java callers must supply the continuation.
     */
    public abstract Object insertFeed(Highlight feed, Continuation<? super Unit> continuation);

    public abstract Flowable<Integer> countAll();

    public abstract Flowable<List<Highlight>> observeByName(String url);

    public abstract Flowable<List<HighlightWithArticle>> observeAllFeeds();

    /**
     * deleteById takes an int id, while updateCounts identifies its row by a String id.
     */
    public abstract Object deleteById(int id, Continuation<? super Unit> continuation);

    public abstract Object updateCounts(String id, int unread, int plural, Continuation<? super Unit> continuation);

    public abstract Flowable<List<HighlightWithArticle>> observeFeedsByQuery(String query);


    /** The highlights of the saved article {@code link}, again after each change. */
    public Flowable<List<Highlight>> fetchHighlights(String link) {
        // The link is passed unchanged as observeByName's url argument.
        return observeByName(link);
    }
}
