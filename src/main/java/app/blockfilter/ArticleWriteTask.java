/*
 * Writes one article through the owner's articleOrIgnoreUpdateAdapter inside a database
 * transaction, packaged as a Callable that does nothing until it is called and then returns null.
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

import java.util.concurrent.Callable;

import entity.ArticleEntity;

public class ArticleWriteTask implements Callable {

    public final ArticleDaoImpl owner;
    public final ArticleEntity article;

    public ArticleWriteTask(ArticleDaoImpl owner, ArticleEntity article) {
        this.owner = owner;
        this.article = article;
    }

    @Override
    public Object call() {
        RoomDatabase database = owner.database;
        // Throws on the main thread before any transaction is opened.
        database.assertNotMainThread();
        database.beginTransaction();

        try {
            // If handle throws, setTransactionSuccessful is skipped, so endTransaction in the
            // finally rolls the change back instead of committing it.
            owner.articleOrIgnoreUpdateAdapter.handle(article);
            owner.database.setTransactionSuccessful();
        } finally {
            owner.database.endTransaction();
        }
        return null;
    }
}
