/*
 * Defers a single-row update of a DeletedArticlesEntity for DeletedArticleDao.update's
 * Completable. call runs the DAO's shared updateAdapter in its own transaction and returns null,
 * dropping the affected-row count.
 */
package app.blockfilter;

import java.util.concurrent.Callable;

import entity.DeletedArticlesEntity;

public class UpdateDeletedArticleCallable implements Callable<Object> {
    public final DeletedArticleDao dao;
    public final DeletedArticlesEntity article;

    public UpdateDeletedArticleCallable(DeletedArticleDao dao, DeletedArticlesEntity article) {
        this.dao = dao;
        this.article = article;

    }

    @Override
    public Object call() {
        // a() followed by h() opens the transaction
        dao.db.assertNotMainThread();
        dao.db.beginTransaction();
        try {
            dao.updateAdapter.handle(article);
            dao.db.setTransactionSuccessful();
        } finally {
            dao.db.endTransaction();
        }
        return null;
    }
}
