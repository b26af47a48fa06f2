package app.blockfilter;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dradedex.mrga.store.entities.CategoryEntity;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import java.util.Arrays;
import java.util.List;

/**
 * Room implementation of CategoryDao (table `categories`).
 */
public final class CategoryDaoImpl extends CategoryDao {
    private static final String[] TABLES = {"categories"};
    private static final String ORDER = " order by sortOrder";

    public final RoomDatabase db;
    public final EntityInsertionAdapter<CategoryEntity> insertAdapter;
    public final EntityInsertionAdapter<CategoryEntity> insertIgnoreAdapter;
    public final EntityDeletionOrUpdateAdapter<CategoryEntity> updateAdapter;

    static final DaoSupport.RowReader<CategoryEntity> READER = cursor -> new CategoryEntity(
            cursor.getString(cursor.getColumnIndexOrThrow("name")),
            cursor.getInt(cursor.getColumnIndexOrThrow("sortOrder")),
            cursor.getLong(cursor.getColumnIndexOrThrow("id")),
            cursor.getInt(cursor.getColumnIndexOrThrow("isDeleted")) != 0);

    static void bindCategory(SupportSQLiteStatement statement, CategoryEntity entity) {
        statement.bindString(1, entity.name);
        statement.bindLong(2, entity.sortOrder);
        statement.bindLong(3, entity.id);
        statement.bindLong(4, entity.isDeleted ? 1L : 0L);
    }

    public CategoryDaoImpl(RoomDatabase db) {
        this.db = db;
        this.insertAdapter = new EntityInsertionAdapter<CategoryEntity>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `categories` (`name`,`sortOrder`,`id`,`isDeleted`) VALUES (?,?,nullif(?, 0),?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CategoryEntity entity) {
                bindCategory(statement, entity);
            }
        };
        this.insertIgnoreAdapter = new EntityInsertionAdapter<CategoryEntity>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `categories` (`name`,`sortOrder`,`id`,`isDeleted`) VALUES (?,?,nullif(?, 0),?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CategoryEntity entity) {
                bindCategory(statement, entity);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<CategoryEntity>(db) {
            @Override
            public String createQuery() {
                return "UPDATE OR IGNORE `categories` SET `name` = ?,`sortOrder` = ?,`id` = ?,`isDeleted` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CategoryEntity entity) {
                bindCategory(statement, entity);
                statement.bindLong(5, entity.id);
            }
        };
    }

    @Override
    public long insert(CategoryEntity item) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            long id = insertIgnoreAdapter.insertAndReturnId(item);
            db.setTransactionSuccessful();
            return id;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public List<Long> insert(CategoryEntity... items) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            List<Long> ids = insertIgnoreAdapter.insertAndReturnIdsList(items);
            db.setTransactionSuccessful();
            return ids;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public List<Long> insertAll(CategoryEntity[] items) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            List<Long> ids = insertAdapter.insertAndReturnIdsList(items);
            db.setTransactionSuccessful();
            return ids;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public Completable update(CategoryEntity item) {
        return Completable.fromCallable(new CategoryUpdateCallable(this, item));
    }

    @Override
    public void update(List<? extends CategoryEntity> items) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            updateAdapter.handleMultiple(items);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public Flowable<List<CategoryEntity>> observeAllCategories() {
        return DaoSupport.observeList(db, TABLES, READER, "select * from categories" + ORDER);
    }

    @Override
    public Single<List<CategoryEntity>> getCategoryById(long categoryId) {
        return DaoSupport.singleList(db, READER, "select * from categories where id = ?", categoryId);
    }

    @Override
    public Single<List<CategoryEntity>> getCategoriesByIds(List<Long> categoryIds) {
        return DaoSupport.singleList(db, READER, "select * from categories where id in (?*)" + ORDER, categoryIds);
    }

    @Override
    public int getCategoryCount() {
        db.assertNotSuspendingTransaction();
        return (int) DaoSupport.queryLong(db, "select count(*) from categories where isDeleted = 0");
    }

    @Override
    public Single<Integer> observeCategoryCount() {
        return DaoSupport.singleFirst(db, DaoSupport.INT, "select count(*) from categories where isDeleted = 0");
    }

    @Override
    public int countCategoriesByName(String name) {
        db.assertNotSuspendingTransaction();
        return (int) DaoSupport.queryLong(db, "select count(*) from categories where name = ?", name);
    }

    @Override
    public void deleteCategories(List<Long> categoryIds) {
        DaoSupport.execute(db, "delete from categories where id in (?*)", categoryIds);
    }

    @Override
    public void deleteCategory(long categoryId) {
        DaoSupport.execute(db, "delete from categories where id = ?", categoryId);
    }

    @Override
    public Flowable<List<CategoryEntity>> observeCategories() {
        return DaoSupport.observeList(db, TABLES, READER, "select * from categories where isDeleted = 0" + ORDER);
    }

    @Override
    public List<CategoryEntity> getAllCategories() {
        db.assertNotSuspendingTransaction();
        return DaoSupport.list(db, READER, "select * from categories" + ORDER);
    }

    @Override
    public Single<List<CategoryEntity>> getCategoriesWithFlag(boolean visibility) {
        return DaoSupport.singleList(db, READER, "select * from categories where isDeleted = ?" + ORDER, !visibility);
    }

    @Override
    public Single<List<CategoryEntity>> getCategoriesSorted() {
        return DaoSupport.singleList(db, READER, "select * from categories" + ORDER);
    }

    @Override
    public void deleteCategoryTags(long categoryId) {
        DaoSupport.execute(db, "delete from feedcategorymappings where categoryId = ?", categoryId);
    }

    @Override
    public Single<List<CategoryEntity>> observeCategoriesWithCounts() {
        return DaoSupport.singleList(db, READER, "select * from categories where isDeleted = 0 and id in "
                + "(select categoryId from feedcategorymappings where subscribed = 1)" + ORDER);
    }

    @Override
    public List<CategoryEntity> getVisibleCategories() {
        db.assertNotSuspendingTransaction();
        return DaoSupport.list(db, READER, "select * from categories where isDeleted = 0" + ORDER);
    }

    @Override
    public Single<List<CategoryEntity>> getCategories() {
        return DaoSupport.singleList(db, READER, "select * from categories where isDeleted = 0" + ORDER);
    }

    @Override
    public Single<List<CategoryEntity>> getRecommendedCategories() {
        return DaoSupport.singleList(db, READER, "select * from categories where isDeleted = 0 and id in "
                + "(select categoryId from feedcategorymappings where isDefault = 1)" + ORDER);
    }
    @Override
    public void markDeleted(long categoryId) {
        DaoSupport.execute(db, "update categories set isDeleted = 1 where id = ?", categoryId);
    }

    @Override
    public int countByName(String name) {
        db.assertNotSuspendingTransaction();
        return (int) DaoSupport.queryLong(db, "select id from categories where name = ? and isDeleted = 0 limit 1", name);
    }
}
