package app.saved.list

import com.dradedex.mrga.feature.savedarticles.SavedArticlesViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SavedArticlesDeleteJob(
    private val viewModel: SavedArticlesViewModel,
) {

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
