/*
 * Factory for the unread articles PagingSource: each invoke builds a new query from createQuery,
 * applies the Unread filter and reads sortOrder at call time.
 */
package app.articles;

import androidx.paging.PagingSource;
import app.query.ArticleQueries;
import com.dradedex.mrga.feature.feed.articles.ArticleFeedView;

import com.dradedex.mrga.feature.feed.articles.ArticlesViewModel;

/** Builds the query for unread articles. */
public final class UnreadArticlesFlowProvider extends kotlin.jvm.internal.Lambda<PagingSource<Integer, ArticleFeedView>> implements kotlin.jvm.functions.Function0<PagingSource<Integer, ArticleFeedView>> {
    public final ArticlesViewModel viewModel;

    public UnreadArticlesFlowProvider(ArticlesViewModel articlesViewModel) {
        super(0);
        this.viewModel = articlesViewModel;
    }

    @Override
    public PagingSource<Integer, ArticleFeedView> invoke() {
        ArticlesViewModel viewModel = this.viewModel;
        // Because sortOrder is read here rather than captured earlier, a source created after a
        // sort change uses the new order.
        return viewModel.articleQuery.query(ArticlesViewModel.createQuery(viewModel), ArticleQueries.ArticlesFilter.Unread, this.viewModel.sortOrder);
    }
}
