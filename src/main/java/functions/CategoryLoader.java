package functions;

import com.dradedex.mrga.feature.newfeed.create.CategoriesViewModel;
import com.dradedex.mrga.store.entities.CategoryEntity;

import org.reactivestreams.Publisher;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.feed.create.CategoryListItem;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Function;

/**
 * Turns the stored categories into the rows of the categories screen. On the first load the categories the
 * screen was opened with (the feed's current ones) are selected; on a later load (a category was added) the
 * rows keep the selection the user made.
 */
public final class CategoryLoader implements Function<List<CategoryEntity>, Publisher<List<CategoryListItem>>> {
    public final CategoriesViewModel viewModel;
    public final long[] preSelectedCategoryIds;

    public CategoryLoader(CategoriesViewModel viewModel, long[] preSelectedCategoryIds) {
        this.viewModel = viewModel;
        this.preSelectedCategoryIds = preSelectedCategoryIds;
    }

    @Override
    public Publisher<List<CategoryListItem>> apply(List<CategoryEntity> categories) {
        Set<Long> selectedIds = new HashSet<>();
        List<CategoryListItem> current = viewModel.categories;
        if (current == null) {
            for (long id : preSelectedCategoryIds) {
                selectedIds.add(id);
            }
        } else {
            for (CategoryListItem item : current) {
                if (item.selected) {
                    selectedIds.add(item.entity.id);
                }
            }
        }
        List<CategoryListItem> items = new ArrayList<>(categories.size());
        for (CategoryEntity category : categories) {
            items.add(new CategoryListItem(category, selectedIds.contains(category.id)));
        }
        return Flowable.just(items);
    }
}
