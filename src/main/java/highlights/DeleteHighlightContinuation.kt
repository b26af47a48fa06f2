/*
 * Deletes a highlight by id through the view model's feedDao on Dispatchers.IO, suspending the
 * caller until it finishes.
 */
package highlights

import com.dradedex.mrga.feature.highlights.all.AllHighlightsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun deleteHighlightContinuation(
    viewModel: AllHighlightsViewModel,
    highlightId: Int
) {
    withContext(Dispatchers.IO) {
        viewModel.feedDao.deleteById(highlightId)
    }
}
