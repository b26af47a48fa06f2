package app.saved.list

import com.dradedex.mrga.feature.savedarticles.SavedArticlesViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

class SavedArticlesDeleteJob(
    private val viewModel: SavedArticlesViewModel,
) : suspend (CoroutineScope) -> Unit {

    /** As the delete dialog launches it (R8's form: the coroutine's continuation slot, not needed here). */
    constructor(viewModel: SavedArticlesViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            val article = viewModel.stateLive.value!!.articles
                .filter {
                    viewModel.selectedItemLinks.value!!.contains(it.link)
                }.map {
                    it.link
                }
            viewModel.selectedItemLinks.accept(emptyList())
            viewModel.downloader.removeFromDownload(article)
        }
    }

}
