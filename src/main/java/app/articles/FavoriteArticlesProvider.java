/*
 * Builds a fresh PagingSource limited to favourite articles each time it is invoked. It matches
 * AllArticlesProvider except for the filter.
 */
package app.articles;

import androidx.paging.PagingSource;
import com.dradedex.mrga.feature.feed.articles.ArticleFeedView;
import com.dradedex.mrga.feature.feed.articles.ArticlesViewModel;
import app.blockfilter.ArticleDaoQueryHelper;
import functions.Function0;
import lambdas.FunctionLambda;

public final class FavoriteArticlesProvider extends FunctionLambda<PagingSource<Integer, ArticleFeedView>> implements Function0<PagingSource<Integer, ArticleFeedView>> {
    public final ArticlesViewModel viewModel;

    public FavoriteArticlesProvider(ArticlesViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    @Override // functions.Function0
    public PagingSource<Integer, ArticleFeedView> invoke() {
        // Query and sort order are taken from the view model at call time, so each new source
        // reflects their latest values.
        return this.viewModel.articleQuery.getArticles(ArticlesViewModel.createQuery(this.viewModel), ArticleDaoQueryHelper.ArticlesFilter.Favorite, this.viewModel.sortOrder);
    }
}
