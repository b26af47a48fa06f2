/*
 * Wraps the finished rows in a Content state and pushes it into the view model's state through
 * accept.
 */
package app.language

import com.dradedex.mrga.feature.language.LanguageSelectionViewModel

class PostLanguagesFunction(
    private val viewModel: LanguageSelectionViewModel,
    private val list: List<LanguageItem>
) {
    operator fun invoke() {
        viewModel.state.accept(
            LanguageSelectionViewModel.LanguageSelectionState.Content(list)
        )
    }
}
