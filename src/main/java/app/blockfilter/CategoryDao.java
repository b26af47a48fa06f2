package app.blockfilter;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import com.dradedex.mrga.store.entities.CategoryEntity;
import java.util.List;
import app.db.EntityInserter;

/**
 * Data access object for categories
 */
public abstract class CategoryDao extends EntityInserter<CategoryEntity> {

    public CategoryDao() {
        super(1);
    }

    public abstract Flowable<List<CategoryEntity>> observeAllCategories();

    public abstract Single<List<CategoryEntity>> getCategoryById(long categoryId);

    public abstract Single<List<CategoryEntity>> getCategoriesByIds(List<Long> categoryIds);

    /**
     * Blocking count on the caller's thread; observeCategoryCount gives the same as a Single.
     */
    public abstract int getCategoryCount();

    public abstract Single<Integer> observeCategoryCount();

    public abstract int countCategoriesByName(String name);

    public abstract void deleteCategories(List<Long> categoryIds);

    /**
     * Removes only the category row, while deleteCategoryById also clears its tags.
     */
    public abstract void deleteCategory(long categoryId);

    public abstract Flowable<List<CategoryEntity>> observeCategories();

    public abstract List<CategoryEntity> getAllCategories();

    public abstract Single<List<CategoryEntity>> getCategoriesWithFlag(boolean visibility);

    public abstract Single<List<CategoryEntity>> getCategoriesSorted();

    /**
     * deleteCategoryById calls this before the category row itself is removed.
     */
    public abstract void deleteCategoryTags(long categoryId);

    public abstract Single<List<CategoryEntity>> observeCategoriesWithCounts();

    public abstract List<CategoryEntity> getVisibleCategories();

    public abstract Single<List<CategoryEntity>> getCategories();

    /**
     * Removes the tags under this id first, then the category row itself. delete(long) also goes
     * through here.
     */
    public void deleteCategoryById(long categoryId) {
        deleteCategoryTags(categoryId);
        deleteCategory(categoryId);
    }

    /** The categories that hold feeds of the app's catalogue (default mappings), by sort order. */
    public abstract Single<List<CategoryEntity>> getRecommendedCategories();

    /** Every category (the Feed tab's start-up check reads them all). */
    public List<CategoryEntity> getAll() {
        return getAllCategories();
    }

    /** Deletes the category and its tags (the name the manage-categories screen uses). */
    public void delete(long categoryId) {
        deleteCategoryById(categoryId);
    }

    /** Every category, as it changes (the name the category choosers use). */
    public Flowable<List<CategoryEntity>> observeAll() {
        return observeAllCategories();
    }

    /** Hides the category (soft delete): it stays in the table with isDeleted set. */
    public abstract void markDeleted(long categoryId);

    /** The id of the stored (not deleted) category named [name], or 0 when there is none. */
    public abstract int countByName(String name);
}
