package app.articles;

import com.dradedex.mrga.feature.feed.articles.ArticlesViewModel;

/** Pushes a Unit into the view model's completion source and returns it. */
public final class ArticlesRefreshSignal extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final ArticlesViewModel viewModel;

    public ArticlesRefreshSignal(ArticlesViewModel articlesViewModel) {
        super(0);
        this.viewModel = articlesViewModel;
    }

    @Override
    public Object d() {
        kotlin.Unit unit = kotlin.Unit.a;
        this.viewModel.completionSource.e(unit);
        return unit;
    }
}
