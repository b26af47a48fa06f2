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
        dao.db.a();
        dao.db.h();
        try {
            dao.updateAdapter.e(entity);
            dao.db.m();
        } finally {
            dao.db.i();
        }
        return null;
    }
}
