/*
 * Records a highlight for a text selection on the IO dispatcher. A range that is already
 * highlighted has its counts updated, and a new range is inserted. A non-pro user at the limit
 * gets a UI signal instead.
 */
package app.savedarticles

import com.dradedex.mrga.feature.savedarticles.detail.SavedArticleDetailsViewModel
import app.util2.ReaderPrefs
import entity.Highlight
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ToggleHighlight(
    private val viewModel: SavedArticleDetailsViewModel,
    private val selectionStart: Int,
    private val selectionEnd: Int,
    private val articleId: String,
    private val text: String
) {
    suspend fun execute() = withContext(Dispatchers.IO) {
        if (viewModel.hasHighlight(selectionStart, selectionEnd)) {
            viewModel.highlightsDao.updateCounts(articleId, selectionStart, selectionEnd)
        } else if (viewModel._highlightsCountRelay.value == 20
            && !ReaderPrefs.isProUser(viewModel.prefs)) {
            // Non-pro users stop at 20 highlights; notify the UI instead of inserting
            withContext(Dispatchers.Main) {
                viewModel.highlightRelay.accept(Unit)
            }
        } else {
            // This branch is reached for a new range when the count is not exactly 20 or the user
            // is pro.
            viewModel.highlightsDao.insertFeed(
                Highlight(articleId, selectionStart, selectionEnd, text))
        }
    }
}
