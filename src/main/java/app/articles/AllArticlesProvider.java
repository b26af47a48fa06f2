package app.articles;

import com.dradedex.mrga.feature.feed.articles.ArticlesViewModel;
import app.blockfilter.ArticleDaoQueryHelper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AllArticlesProvider extends Lambda implements Function0 {
    public final ArticlesViewModel viewModel;

    public AllArticlesProvider(ArticlesViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return this.viewModel.articleQuery.getArticles(ArticlesViewModel.createQuery(this.viewModel), ArticleDaoQueryHelper.ArticlesFilter.All, this.viewModel.sortOrder);
    }
}
