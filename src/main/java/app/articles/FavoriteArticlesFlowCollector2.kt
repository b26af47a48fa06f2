/*
 * Maps one feed row to an ArticleView on the IO dispatcher and flags it selected whenever its link
 * appears in the view model's selected ids.
 */
package app.articles

import com.dradedex.mrga.feature.feed.articles.ArticleFeedView
import com.dradedex.mrga.feature.feed.articles.ArticlesViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FavoriteArticlesFlowCollector2(
    private val model: ArticlesViewModel,
) {

    suspend operator fun invoke(view: ArticleFeedView): ArticleView = withContext(Dispatchers.IO) {
        val articleView = ArticleViewMapper.toArticleView(view)
        articleView.copy(
            selected = articleView.link in model.selectedArticleIds
        )
    }
}
