/*
 * Deletes one saved article from downloads and then notifies the UI. Because the class is a
 * suspending function of a coroutine scope, it can be launched directly as a coroutine block.
 */
package app.savedarticles

import com.dradedex.mrga.feature.savedarticles.detail.SavedArticleDetailsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlinx.coroutines.withContext

class DeleteClicked(
    private val viewModel: SavedArticleDetailsViewModel,
    private val articleRef: String
) : suspend (CoroutineScope) -> Unit {

    /** As the delete dialog launches it (R8's form: the coroutine's continuation slot, not needed here). */
    constructor(viewModel: SavedArticleDetailsViewModel, articleRef: String, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel, articleRef)

    override suspend fun invoke(scope: CoroutineScope) {
        // The scope argument is ignored, and execute picks its own dispatchers.
        execute()
    }
    suspend fun execute() = withContext(Dispatchers.IO) {
        val refs = listOf(articleRef)
        viewModel.downloader.removeFromDownload(refs)

        // The relay is fed on the main thread, and only after removeFromDownload has returned.
        withContext(Dispatchers.Main) {
            viewModel.noteRelay.accept(Unit)
        }
    }
}
