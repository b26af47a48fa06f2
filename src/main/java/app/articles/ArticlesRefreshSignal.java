package app.articles;

import com.dradedex.mrga.feature.feed.articles.ArticlesViewModel;

/** Pushes a Unit into the view model's completion source and returns it. */
public final class ArticlesRefreshSignal extends hg.i_2 implements gg.a_2 {
    public final ArticlesViewModel viewModel;

    public ArticlesRefreshSignal(ArticlesViewModel articlesViewModel) {
        super(0);
        this.viewModel = articlesViewModel;
    }

    /**
     * Each call sends the shared Unit once to completionSource and returns that same instance.
     */
    @Override
    public Object d() {
        kotlin.Unit unit = wf.p_2.a;
        this.viewModel.completionSource.e(unit);
        return unit;
    }
}
