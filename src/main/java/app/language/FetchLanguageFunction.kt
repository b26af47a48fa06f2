/*
 * Moves the language-list build onto the IO dispatcher, then runs FetchLanguageListFunction
 * against the same view model.
 */
package app.language

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.dradedex.mrga.feature.language.LanguageSelectionViewModel

class FetchLanguageFunction(
    private val viewModel: LanguageSelectionViewModel
) {
    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        FetchLanguageListFunction(viewModel)()
    }
}
