package app.norrelor

import com.dradedex.mrga.feature.norrelor.NorreLorViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemoveAllNorreLor(
        private val viewModel: NorreLorViewModel
) {

    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            RemoveAllBlockedWorker(viewModel).invoke()
        }
    }

}
