package loaders;

import com.dradedex.mrga.feature.widget.configuration.FeedListViewModel;
import com.dradedex.mrga.store.entities.CategoryEntity;

import java.util.List;

import app.widget.configuration.WidgetFeed;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Function;
import kotlin.Pair;

/**
 * The widget configuration's feed list: loads the subscribed feeds of one category, paired with the
 * category they are listed under.
 */
public final class FeedLoaderFunction implements Function<CategoryEntity, Flowable<Pair<List<WidgetFeed>, CategoryEntity>>> {
    public final FeedListViewModel viewModel;

    public FeedLoaderFunction(FeedListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Flowable<Pair<List<WidgetFeed>, CategoryEntity>> apply(CategoryEntity category) {
        return viewModel.feedsOf(category).toFlowable().map(feeds -> new Pair<>(feeds, category));
    }
}
