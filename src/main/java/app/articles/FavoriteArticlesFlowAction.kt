package app.articles

import androidx.paging.PagingData
import com.dradedex.mrga.feature.feed.articles.ArticlesViewModel

/** The favorites list's step on each page: clears the selection (the same step as FavoriteArticlesFlowCollector). */
class FavoriteArticlesFlowAction(private val viewModel: ArticlesViewModel) : suspend (PagingData<ArticleView>) -> Unit {
    override suspend fun invoke(page: PagingData<ArticleView>) {
        ArticlesViewModel.clearSelectionIfAny(viewModel)
    }
}
