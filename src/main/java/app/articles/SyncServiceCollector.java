package app.articles;

import com.dradedex.mrga.feature.feed.articles.ArticlesViewModel;

/** Switches the view model's UI state to loading. */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.dradedex.mrga.feature.feed.articles.ArticlesViewModel$setupSyncServiceObserver$1$2", f = "ArticlesViewModel.kt", l = {}, m = "invokeSuspend")
public final class SyncServiceCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final ArticlesViewModel viewModel;

    public SyncServiceCollector(ArticlesViewModel articlesViewModel, kotlin.coroutines.Continuation<? super SyncServiceCollector> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.viewModel = articlesViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> a(Object value, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new SyncServiceCollector(viewModel, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public Object k(Object scope, Object continuation) {
        return ((SyncServiceCollector) a(scope, (kotlin.coroutines.Continuation) continuation)).t(kotlin.Unit.a);
    }

    @Override
    public final Object t(Object result) {
        hd.a_2.r(result);
        viewModel.uiStateSource.e(ArticlesViewModel.UiState.Loading.INSTANCE);
        return kotlin.Unit.a;
    }
}
