package app.articles

import com.dradedex.mrga.feature.feed.articles.ArticlesViewModel
import entity.DeletedArticlesEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteClickedCoroutine(private val viewModel: ArticlesViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope): kotlin.Unit {
        val selectedArticles = viewModel.selectedArticleIds
        val affectedRows = withContext(Dispatchers.IO) {
            val count = viewModel.articleDao.deleteArticles(selectedArticles)
            if (count > 0) {
                viewModel.deletedArticlesDao.insert(*selectedArticles.map { DeletedArticlesEntity(it, true) }.toTypedArray())
            }
            count
        }
        if (affectedRows > 0) {
            viewModel.clearSelection()
        }
    }
}
