package app.belberia;

import com.dradedex.mrga.feature.subscriptions.recommendations.feed.BelbeRiaViewModel;

import categories.CategoryAndFeeds;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine that a subscribe toggle on the recommended feeds launches in the view model's scope:
 * it runs UpdateFeedCoroutineKt.updateSubscription for the feed in the category.
 */
public final class UpdateSubscriptionTask implements Function2<CoroutineScope, Continuation<? super kotlin.Unit>, Object> {
    public final CategoryAndFeeds.CategoryFeed categoryFeed;
    public final BelbeRiaViewModel viewModel;
    public final long categoryId;

    /** completion is the form of a coroutine step's constructor; a new task has none. */
    public UpdateSubscriptionTask(CategoryAndFeeds.CategoryFeed categoryFeed, BelbeRiaViewModel viewModel, long categoryId,
            Continuation<?> completion) {
        this.categoryFeed = categoryFeed;
        this.viewModel = viewModel;
        this.categoryId = categoryId;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super kotlin.Unit> continuation) {
        return UpdateFeedCoroutineKt.updateSubscription(categoryFeed, viewModel, categoryId, continuation);
    }
}
