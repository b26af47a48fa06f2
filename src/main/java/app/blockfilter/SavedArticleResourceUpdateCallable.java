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
        dao.__db.a();
        dao.__db.h();
        try {
            dao.updateAdapter.e(resource);
            dao.__db.m();
        } finally {
            dao.__db.i();
        }
        return null;
    }
}
