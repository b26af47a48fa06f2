/*
 * Updates one NorreLorEntity through the owning BlockedArticleDao's public database and
 * updateAdapter, serving as the body of that DAO's Completable update. The owner's database
 * rejects the call on the main thread, and endTransaction in finally rolls back if the update
 * throws.
 */
package app.blockfilter;

import java.util.concurrent.Callable;

import entity.NorreLorEntity;

public class UpdateBlockedArticleCallable implements Callable<Void> {

    public final BlockedArticleDao owner;

    public final NorreLorEntity article;

    public UpdateBlockedArticleCallable(BlockedArticleDao owner, NorreLorEntity article) {
        this.owner = owner;
        this.article = article;
    }

    @Override
    public Void call() {
        this.owner.database.assertNotMainThread();
        this.owner.database.beginTransaction();
        try {
            this.owner.updateAdapter.handle(this.article);
            this.owner.database.setTransactionSuccessful();
            return null;
        } finally {
            this.owner.database.endTransaction();
        }
    }
}
