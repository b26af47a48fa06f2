package app.background;

import com.dradedex.mrga.feature.managecategories.ManageCategoriesViewModel;
import com.dradedex.mrga.store.entities.CategoryEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * The work behind "yes" on the delete-category confirmation: takes the category off the feeds still
 * filed under it (on a background thread), after which the category itself is deleted.
 */
public final class DeleteCategoryCallable implements Callable<Object> {
    public final ManageCategoriesViewModel viewModel;
    public final CategoryEntity category;

    public DeleteCategoryCallable(ManageCategoriesViewModel viewModel, CategoryEntity category) {
        this.viewModel = viewModel;
        this.category = category;
    }

    @Override
    public Object call() {
        viewModel.removeCategoryFromFeeds(category);
        return Unit.INSTANCE;
    }
}
