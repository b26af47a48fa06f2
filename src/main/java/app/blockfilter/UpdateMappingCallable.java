/*
 * Updates one SavedArticle through the owning SavedArticleDaoImpl's database and updateAdapter
 * inside a transaction, returning null as Callable<Void> requires. The database rejects the main
 * thread, and endTransaction in finally rolls back if handle throws.
 */
package app.blockfilter;

import java.util.concurrent.Callable;

import entity.SavedArticle;

public class UpdateMappingCallable implements Callable<Void> {
    public final SavedArticleDaoImpl owner;

    public final SavedArticle link;

    public UpdateMappingCallable(SavedArticleDaoImpl owner, SavedArticle link) {
        this.owner = owner;
        this.link = link;
    }

    @Override
    public Void call() {
        this.owner.database.assertNotMainThread();
        this.owner.database.beginTransaction();
        try {
            this.owner.updateAdapter.handle(this.link);
            this.owner.database.setTransactionSuccessful();
            return null;
        } finally {
            this.owner.database.endTransaction();
        }
    }
}
