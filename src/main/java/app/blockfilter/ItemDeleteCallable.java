package app.blockfilter;

import java.util.concurrent.Callable;

import app.dispatch.AppDatabase;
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
        AppDatabase appDatabase = this.dao.database;
        appDatabase.assertNotMainThread();
        appDatabase.beginTransaction();
        try {
            this.dao.updateAdapter.handle(this.mapping);
            this.dao.database.setTransactionSuccessful();
        } finally {
            this.dao.database.endTransaction();
        }
        return null;
    }
}
