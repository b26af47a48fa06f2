/*
 * A Kotlin function of one argument that HistoryRepository uses as the error callback of
 * subscribeBy. It checks that the Throwable is not null and then discards it, so a failed history
 * lookup or write is dropped without being logged or rethrown.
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

public final class HistoryErrorHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final HistoryErrorHandler INSTANCE = new HistoryErrorHandler();

    public HistoryErrorHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // The cast fails for an argument that is not a Throwable; both checks throw only when it
        // is null.
        Throwable error = (Throwable) obj;
        Intrinsics.checkNotNullParameter(error, "it");
        Intrinsics.checkNotNullParameter(error, "<this>");
        return Unit.INSTANCE;
    }
}
