/*
 * Runs as a two-argument suspend block that ignores the values it receives and clears any article
 * selection held by the given ArticlesViewModel each time it runs. create builds a fresh copy for
 * each run, and both invoke and invokeSuspend end in ArticlesViewModel.clearSelectionIfAny and
 * return Unit.
 */
package app.articles;

import com.dradedex.mrga.feature.feed.articles.ArticlesViewModel;

import feature.view.widgets.UiUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.dradedex.mrga.feature.feed.articles.ArticlesViewModel$favoriteArticlesFlow$4", f = "ArticlesViewModel.kt", l = {}, m = "invokeSuspend")
public final class FavoriteArticlesFlowCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArticlesViewModel viewModel;

    public FavoriteArticlesFlowCollector(ArticlesViewModel articlesViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = articlesViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new FavoriteArticlesFlowCollector(this.viewModel, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        ArticlesViewModel articlesViewModel = this.viewModel;
        new FavoriteArticlesFlowCollector(articlesViewModel, continuation);
        Unit unit = Unit.INSTANCE;
        UiUtils.throwOnFailure(unit);
        // invoke clears the selection here itself instead of going through invokeSuspend; the
        // result is the same, with the selection cleared and Unit returned.
        ArticlesViewModel.clearSelectionIfAny(articlesViewModel);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value is checked with UiUtils.throwOnFailure before the selection is
        // touched, so the selection is cleared only after that check passes.
        UiUtils.throwOnFailure(obj);
        ArticlesViewModel.clearSelectionIfAny(this.viewModel);
        return Unit.INSTANCE;
    }
}
