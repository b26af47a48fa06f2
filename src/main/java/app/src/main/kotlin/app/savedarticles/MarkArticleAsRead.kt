package app.savedarticles

import kotlinx.coroutines.launch
import com.dradedex.mrga.feature.savedarticles.detail.SavedArticleDetailsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MarkArticleAsRead(
    private val viewModel: SavedArticleDetailsViewModel,
    private val articleRef: String
) {
    /**
     * The DAO write runs on IO, so callers can launch this from a main-thread scope. Only this one
     * article ref is marked.
     */
    suspend fun execute() = withContext(Dispatchers.IO) {
        val refs = listOf(articleRef)
        viewModel.savedArticleDao.markAsRead(refs)
    }
}

/** Runs [task] in [scope] (the saved article's view-model scope): the article opened is marked as read. */
fun launchMarkAsRead(scope: kotlinx.coroutines.CoroutineScope, task: MarkArticleAsRead): kotlinx.coroutines.Job =
    scope.launch { task.execute() }
