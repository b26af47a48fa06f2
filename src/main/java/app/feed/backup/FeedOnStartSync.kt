package app.feed.backup

import com.dradedex.mrga.feature.feed.FeedViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FeedOnStartSync(
    private val viewModel: FeedViewModel,
) {

    // Flags loading on the main thread as soon as one category has no count yet.
    suspend operator fun invoke() {
        viewModel.categoryDao.getAll().forEach {
            if (viewModel.articlesDao.getUnreadCount(it.id) == 0L) {
                withContext(Dispatchers.Main) {
                    viewModel.loadingState.value = true
                }
                return
            }
        }
    }

}
