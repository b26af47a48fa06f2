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
        dao.db.a();
        dao.db.h();
        try {
            dao.updateAdapter.e(article);
            dao.db.m();
        } finally {
            dao.db.i();
        }
        return null;
    }
}
