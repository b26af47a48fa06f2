/*
 * Runs the statement of SavedArticleTagDao's updateAdapter for one ArticleTagMappingEntity inside
 * a transaction on that DAO's database. It returns null, so it fits a Completable-style caller.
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
import entity.ArticleTagMappingEntity;

public class ItemDeleteCallable implements Callable {
    public final SavedArticleTagDao dao;
    public final ArticleTagMappingEntity mapping;

    public ItemDeleteCallable(SavedArticleTagDao savedArticleTagDao, ArticleTagMappingEntity articleTagMappingEntity) {
        this.dao = savedArticleTagDao;
        this.mapping = articleTagMappingEntity;
    }

    @Override
    public Object call() {
        RoomDatabase appDatabase = this.dao.database;
        // Throws if called on the main thread.
        appDatabase.assertNotMainThread();
        appDatabase.beginTransaction();
        try {
            // If handle throws, setTransactionSuccessful is skipped and the finally block rolls
            // the change back.
            this.dao.updateAdapter.handle(this.mapping);
            this.dao.database.setTransactionSuccessful();
        } finally {
            this.dao.database.endTransaction();
        }
        // The callable yields no value.
        return null;
    }
}
