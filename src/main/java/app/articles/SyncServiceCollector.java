/*
 * A suspend block that moves the view model's UI state to Loading. a builds a fresh copy bound to
 * the same view model and the given continuation, k runs that copy's t with Unit, and t calls
 * hd.a_2.r on the incoming result before emitting Loading.INSTANCE into uiStateSource.
 */
package app.articles;

import com.dradedex.mrga.feature.feed.articles.ArticlesViewModel;

/** Switches the view model's UI state to loading. */
@ag.e_2(c = "com.dradedex.mrga.feature.feed.articles.ArticlesViewModel$setupSyncServiceObserver$1$2", f = "ArticlesViewModel.kt", l = {}, m = "invokeSuspend")
public final class SyncServiceCollector extends ag.i_2 implements gg.p_2 {
    public final ArticlesViewModel viewModel;

    public SyncServiceCollector(ArticlesViewModel articlesViewModel, yf.d_2<? super SyncServiceCollector> continuation) {
        super(2, (yf.d_2) continuation);
        this.viewModel = articlesViewModel;
    }

    @Override
    public final yf.d_2<wf.p_2> a(Object value, yf.d_2<?> continuation) {
        return (yf.d_2<wf.p_2>) (yf.d_2) new SyncServiceCollector(viewModel, (yf.d_2) continuation);
    }

    @Override
    public Object k(Object scope, Object continuation) {
        return ((SyncServiceCollector) a(scope, (yf.d_2) continuation)).t(wf.p_2.a);
    }

    @Override
    public final Object t(Object result) {
        hd.a_2.r(result);
        // While uiStateSource holds this, ArticlesRefreshListener's filters for codes other than 0
        // reject emissions.
        viewModel.uiStateSource.e(ArticlesViewModel.UiState.Loading.INSTANCE);
        return wf.p_2.a;
    }
}
