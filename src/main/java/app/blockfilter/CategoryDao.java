package app.blockfilter;

import com.dradedex.mrga.store.entities.CategoryEntity;
import java.util.List;
import ve.e_2;
import ve.r_2;
import z1.EntityInserter;

/**
 * Data access object for categories
 */
public abstract class CategoryDao extends EntityInserter<CategoryEntity> {

    public CategoryDao() {
        super(1);
    }

    public abstract e_2<List<CategoryEntity>> observeAllCategories();

    public abstract r_2<List<CategoryEntity>> getCategoryById(long categoryId);

    public abstract r_2<List<CategoryEntity>> getCategoriesByIds(List<Long> categoryIds);

    public abstract int getCategoryCount();

    public abstract r_2<Integer> observeCategoryCount();

    public abstract int countCategoriesByName(String name);

    public abstract void deleteCategories(List<Long> categoryIds);

    public abstract void deleteCategory(long categoryId);

    public abstract e_2<List<CategoryEntity>> observeCategories();

    public abstract List<CategoryEntity> getAllCategories();

    public abstract r_2<List<CategoryEntity>> getCategoriesWithFlag(boolean visibility);

    public abstract r_2<List<CategoryEntity>> getCategoriesSorted();

    public abstract void deleteCategoryTags(long categoryId);

    public abstract r_2<List<CategoryEntity>> observeCategoriesWithCounts();

    public abstract List<CategoryEntity> getVisibleCategories();

    public abstract r_2<List<CategoryEntity>> getCategories();

    public void deleteCategoryById(long categoryId) {
        deleteCategoryTags(categoryId);
        deleteCategory(categoryId);
    }
}
