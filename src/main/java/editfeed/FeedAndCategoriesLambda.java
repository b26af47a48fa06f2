/*
 * Kotlin one-argument function that splits a Pair of a feed and its category list, of the shape
 * FeedResultMapper kind 0 builds. It pushes the feed into feedViewState before pushing the
 * categories into categoriesViewState.
 */
package editfeed;

import com.dradedex.mrga.feature.editfeed.EditFeedViewModel;
import com.dradedex.mrga.store.entities.CategoryEntity;

import java.util.List;

import entity.FeedEntity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;
import kotlin.Unit;

public final class FeedAndCategoriesLambda extends Lambda implements Function1 {
    public final EditFeedViewModel viewModel;

    public FeedAndCategoriesLambda(EditFeedViewModel editFeedViewModel) {
        super(1);
        this.viewModel = editFeedViewModel;
    }

    @Override
    public Object invoke(Object obj) {
        Pair pair = (Pair) obj;
        FeedEntity feedEntity = (FeedEntity) pair.getFirst();
        List<CategoryEntity> list = (List) pair.getSecond();
        // Both view states are set from one emission, so the form and the chips come from the same
        // load.
        this.viewModel.feedViewState.accept(feedEntity);
        this.viewModel.categoriesViewState.accept(list);
        return Unit.INSTANCE;
    }
}
