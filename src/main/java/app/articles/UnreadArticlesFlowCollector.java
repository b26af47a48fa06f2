/*
 * A suspend block run on each emission it is collected with, clearing the view model's selection.
 * a copies the block onto a new continuation for the same view model, k runs that copy's t with
 * Unit, and t calls hd.a_2.r on the result before ArticlesViewModel.clearSelectionIfAny.
 */
package app.articles;

import com.dradedex.mrga.feature.feed.articles.ArticlesViewModel;

/** Clears the selection whenever the unread articles flow emits. */
@ag.e_2(c = "com.dradedex.mrga.feature.feed.articles.ArticlesViewModel$unreadArticlesFlow$4", f = "ArticlesViewModel.kt", l = {}, m = "invokeSuspend")
public final class UnreadArticlesFlowCollector extends ag.i_2 implements gg.p_2 {
    public final ArticlesViewModel viewModel;

    public UnreadArticlesFlowCollector(ArticlesViewModel articlesViewModel, yf.d_2<? super UnreadArticlesFlowCollector> continuation) {
        super(2, (yf.d_2) continuation);
        this.viewModel = articlesViewModel;
    }

    @Override
    public final yf.d_2<wf.p_2> a(Object value, yf.d_2<?> continuation) {
        return (yf.d_2<wf.p_2>) (yf.d_2) new UnreadArticlesFlowCollector(viewModel, (yf.d_2) continuation);
    }

    @Override
    public Object k(Object value, Object continuation) {
        return ((UnreadArticlesFlowCollector) a(value, (yf.d_2) continuation)).t(wf.p_2.a);
    }

    @Override
    public final Object t(Object result) {
        hd.a_2.r(result);
        // The emitted value itself is never read, since k passes Unit; only the fact of an
        // emission matters.
        ArticlesViewModel.clearSelectionIfAny(viewModel);
        return wf.p_2.a;
    }
}
