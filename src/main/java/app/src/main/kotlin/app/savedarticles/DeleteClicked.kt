package app.savedarticles

import com.dradedex.mrga.feature.savedarticles.detail.SavedArticleDetailsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteClicked(
    private val viewModel: SavedArticleDetailsViewModel,
    private val articleRef: String
) {
    suspend fun execute() = withContext(Dispatchers.IO) {
        val refs = listOf(articleRef)
        viewModel.downloader.removeFromDownload(refs)

        withContext(Dispatchers.Main) {
            viewModel.noteRelay.accept(Unit)
        }
    }
}
