/*
 * Performs one deferred update of a saved article resource row through the DAO's update adapter,
 * inside a transaction on the DAO's database.
 */
package app.blockfilter;

import entity.SavedArticleResource;
import java.util.concurrent.Callable;

public class SavedArticleResourceUpdateCallable implements Callable {
    public final SavedArticleResourceDaoImpl dao;
    public final SavedArticleResource resource;

    public SavedArticleResourceUpdateCallable(SavedArticleResourceDaoImpl dao,
                                              SavedArticleResource res) {
        this.dao = dao;
        this.resource = res;
    }

    @Override
    public Object call() {
        dao.__db.assertNotMainThread();
        dao.__db.beginTransaction();
        try {
            dao.updateAdapter.handle(resource);
            dao.__db.setTransactionSuccessful();
        } finally {
            dao.__db.endTransaction();
        }
        // Completable.fromCallable ignores this value; only normal completion or a thrown error
        // reaches subscribers.
        return null;
    }
}
