package app.articles;

import com.dradedex.mrga.feature.feed.articles.ArticlesViewModel;

/** Clears the selection whenever the unread articles flow emits. */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.dradedex.mrga.feature.feed.articles.ArticlesViewModel$unreadArticlesFlow$4", f = "ArticlesViewModel.kt", l = {}, m = "invokeSuspend")
public final class UnreadArticlesFlowCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final ArticlesViewModel viewModel;

    public UnreadArticlesFlowCollector(ArticlesViewModel articlesViewModel, kotlin.coroutines.Continuation<? super UnreadArticlesFlowCollector> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.viewModel = articlesViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> a(Object value, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new UnreadArticlesFlowCollector(viewModel, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public Object k(Object value, Object continuation) {
        return ((UnreadArticlesFlowCollector) a(value, (kotlin.coroutines.Continuation) continuation)).t(kotlin.Unit.a);
    }

    @Override
    public final Object t(Object result) {
        hd.a_2.r(result);
        ArticlesViewModel.clearSelectionIfAny(viewModel);
        return kotlin.Unit.a;
    }
}
