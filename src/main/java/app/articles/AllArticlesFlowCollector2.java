/*
 * Clears the view model's article selection each time the all-articles stream hands this step a
 * new PagingData. The instance given to the stream acts as a template. invoke builds a fresh copy
 * bound to the same view model and runs its body at once, without suspending. create makes a copy
 * the same way.
 */
package app.articles;

import suspending.DebugMetadata;
import suspending.SuspendLambda;
import com.dradedex.mrga.feature.feed.articles.ArticlesViewModel;
import androidx.paging.PagingData;
import feature.view.widgets.UiUtils;
import functions.Function2;
import kotlin.Unit;
import coroutines.Continuation;

@DebugMetadata(c = "com.dradedex.mrga.feature.feed.articles.ArticlesViewModel$allArticlesFlow$4", f = "ArticlesViewModel.kt", l = {}, m = "invokeSuspend")
public final class AllArticlesFlowCollector2 extends SuspendLambda implements Function2 {
    public final ArticlesViewModel viewModel;

    public AllArticlesFlowCollector2(ArticlesViewModel articlesViewModel, kotlin.coroutines.Continuation<? super AllArticlesFlowCollector2> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = articlesViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AllArticlesFlowCollector2(this.viewModel, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The PagingData value itself is ignored; only its arrival matters.
        PagingData articleFlowItem = (PagingData) obj;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
        AllArticlesFlowCollector2 allArticlesFlowCollector2 = new AllArticlesFlowCollector2(this.viewModel, continuation);
        kotlin.Unit unit = Unit.INSTANCE;
        allArticlesFlowCollector2.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Hands the resume value to UiUtils.throwOnFailure first, so the selection is cleared only
        // if that call returns.
        UiUtils.throwOnFailure(obj);
        ArticlesViewModel.clearSelectionIfAny(this.viewModel);
        return Unit.INSTANCE;
    }
}
