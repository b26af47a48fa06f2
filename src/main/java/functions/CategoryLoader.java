package functions;

import com.dradedex.mrga.feature.newfeed.create.CategoriesViewModel;
import com.dradedex.mrga.store.entities.CategoryEntity;

import org.reactivestreams.Publisher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import analytics.PreselectionMapper;
import app.feed.create.CategoryListItem;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Function;

/**
 * Turns the stored categories into the rows of the categories screen. On the first load the categories the
 * screen was opened with (the feed's current ones) are selected; on a later load (a category was added) the
 * rows keep the selection the user made ({@link PreselectionMapper}, the pickers' rule). A row already shown keeps
 * its item, which its checkbox flips and the save reads; only new categories get new items.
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
        List<Long> selectedIds = new ArrayList<>();
        Map<Long, CategoryListItem> shown = new HashMap<>();
        if (viewModel.categories != null) {
            for (CategoryListItem item : viewModel.categories) {
                shown.put(item.entity.id, item);
                if (item.selected) {
                    selectedIds.add(item.entity.id);
                }
            }
        }
        PreselectionMapper selection = new PreselectionMapper(selectedIds, viewModel, preSelectedCategoryIds);
        List<CategoryListItem> items = new ArrayList<>(categories.size());
        for (CategoryEntity category : categories) {
            CategoryListItem shownItem = shown.get(category.id);
            items.add(shownItem != null && shownItem.entity.equals(category) ? shownItem
                    : (CategoryListItem) selection.apply(new CategoryListItem(category, false)));
        }
        return Flowable.just(items);
    }
}
