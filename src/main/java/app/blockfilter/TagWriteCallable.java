package app.blockfilter;

import com.dradedex.mrga.store.entities.TagEntity;

import java.util.concurrent.Callable;

/**
 * Updates a tag in a transaction (the body of TagDao2.update(tag)).
 */
public class TagWriteCallable implements Callable<Object> {
    public final TagDao2 dao;
    public final TagEntity entity;

    public TagWriteCallable(TagDao2 dao, TagEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public Object call() {
        dao.db.assertNotMainThread();
        dao.db.beginTransaction();
        try {
            dao.updateAdapter.handle(entity);
            dao.db.setTransactionSuccessful();
        } finally {
            dao.db.endTransaction();
        }
        return null;
    }
}
