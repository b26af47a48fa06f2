package app.feed;

import com.dradedex.mrga.feature.feed.FeedViewModel;
import com.dradedex.mrga.store.entities.CategoryEntity;

import java.util.List;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Shows the categories that the database emits as the Feed tab's tabs: each new list becomes the view model's
 * loaded state (one article page per category).
 */
public final class FeedCategoriesConsumer implements Consumer<List<CategoryEntity>> {
    public final FeedViewModel model;

    public FeedCategoriesConsumer(FeedViewModel model) {
        this.model = model;
    }

    @Override
    public void accept(List<CategoryEntity> categories) {
        model.getViewState().setValue(new FeedViewModel.UiState.Loaded(categories));
    }
}
