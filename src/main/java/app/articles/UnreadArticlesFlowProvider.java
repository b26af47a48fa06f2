package app.articles;

import app.query.ArticleQueries;

import com.dradedex.mrga.feature.feed.articles.ArticlesViewModel;

/** Builds the query for unread articles. */
public final class UnreadArticlesFlowProvider extends hg.i_2 implements gg.a_2 {
    public final ArticlesViewModel viewModel;

    public UnreadArticlesFlowProvider(ArticlesViewModel articlesViewModel) {
        super(0);
        this.viewModel = articlesViewModel;
    }

    @Override
    public Object d() {
        ArticlesViewModel viewModel = this.viewModel;
        return viewModel.articleQuery.query(ArticlesViewModel.createQuery(viewModel), ArticleQueries.ArticlesFilter.Unread, this.viewModel.sortOrder);
    }
}
