package app.articles

import com.dradedex.mrga.feature.feed.articles.ArticleFeedView
import com.dradedex.mrga.feature.feed.articles.ArticlesViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UnreadArticlesCoroutine(private val viewModel: ArticlesViewModel) : suspend (ArticleFeedView) -> ArticleView {
    override suspend operator fun invoke(it: ArticleFeedView): ArticleView {
        return withContext(Dispatchers.IO) {
            val mapped = it.toArticleView()
            mapped.copy(read = viewModel.readArticleLinks.contains(mapped.link))
        }
    }
}
