/*
 * Suspends while the view model's blockedArticleDao runs deleteAll. It picks no dispatcher itself,
 * so the caller decides which thread this runs on.
 */
package app.norrelor

import com.dradedex.mrga.feature.norrelor.NorreLorViewModel

class RemoveAllBlockedWorker(
        private val viewModel: NorreLorViewModel
) {

    suspend operator fun invoke() {
        viewModel.blockedArticleDao.deleteAll()
    }

}
