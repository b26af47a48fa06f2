/*
 * Applies the given category DAO's update adapter to one category inside a database transaction,
 * and refuses to run on the main thread.
 */
package app.blockfilter;

import com.dradedex.mrga.store.entities.CategoryEntity;
import java.util.concurrent.Callable;

public class CategoryUpdateCallable implements Callable {

    public final CategoryDaoImpl dao;
    public final CategoryEntity entity;

    public CategoryUpdateCallable(CategoryDaoImpl dao, CategoryEntity entity) {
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
            // Runs even if the update throws, and the transaction then rolls back because it was
            // never marked successful.
            dao.db.endTransaction();
        }
        return null;
    }
}
