/*
 * Builds the language picker's rows and flags the row whose code equals the stored selection. It
 * then hands the list to PostLanguagesFunction on the main thread. The selection is read once from
 * the view model's prefs before any row is built. The rows start with the system-default entry and
 * follow a fixed order.
 */
package app.language

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.dradedex.mrga.feature.language.LanguageSelectionViewModel
import com.dradedex.plenary.R
import app.locale.LocaleUtils

class FetchLanguageListFunction(
    private val viewModel: LanguageSelectionViewModel
) {
    suspend operator fun invoke() {
        // Each row's code is compared with this value by plain string equality. A stored "fr"
        // flags only the French row, "-1" flags only the system-default row, and a value matching
        // no code leaves every row unflagged. Since all the codes differ, at most one row is ever
        // flagged.
        val currentLanguage = LocaleUtils.getSelectedLanguage(viewModel.prefs)
        // The system-default row passes null where every other row passes a second string
        // resource, and it uses "-1" instead of a language code. Nothing here changes the list
        // after it is built; it is passed on as a List.
        val languageItems = mutableListOf(
            LanguageItem(
                R.string.system_default,
                null,
                "-1",
                currentLanguage == "-1"
            ),
            LanguageItem(
                R.string.arabic_universal,
                R.string.arabic,
                "ar",
                currentLanguage == "ar"
            ),
            LanguageItem(
                R.string.chinese_universal,
                R.string.chinese,
                "zh",
                currentLanguage == "zh"
            ),
            LanguageItem(
                R.string.czech_universal,
                R.string.czech,
                "cs",
                currentLanguage == "cs"
            ),
            LanguageItem(
                R.string.english_universal,
                R.string.english,
                "en",
                currentLanguage == "en"
            ),
            LanguageItem(
                R.string.french_universal,
                R.string.french,
                "fr",
                currentLanguage == "fr"
            ),
            LanguageItem(
                R.string.german_universal,
                R.string.german,
                "de",
                currentLanguage == "de"
            ),
            LanguageItem(
                R.string.hindi_universal,
                R.string.hindi,
                "hi",
                currentLanguage == "hi"
            ),
            LanguageItem(
                R.string.indonesian_universal,
                R.string.indonesian,
                "in",
                currentLanguage == "in"
            ),
            LanguageItem(
                R.string.italian_universal,
                R.string.italian,
                "it",
                currentLanguage == "it"
            ),
            LanguageItem(
                R.string.japanese_universal,
                R.string.japanese,
                "ja",
                currentLanguage == "ja"
            ),
            LanguageItem(
                R.string.korean_universal,
                R.string.korean,
                "ko",
                currentLanguage == "ko"
            ),
            LanguageItem(
                R.string.polish_universal,
                R.string.polish,
                "pl",
                currentLanguage == "pl"
            ),
            LanguageItem(
                R.string.portuguese_universal,
                R.string.portuguese,
                "pt",
                currentLanguage == "pt"
            ),
            LanguageItem(
                R.string.romanian_universal,
                R.string.romanian,
                "ro",
                currentLanguage == "ro"
            ),
            LanguageItem(
                R.string.russian_universal,
                R.string.russian,
                "ru",
                currentLanguage == "ru"
            ),
            LanguageItem(
                R.string.vietnamese_universal,
                R.string.vietnamese,
                "vi",
                currentLanguage == "vi"
            )
        )
        // Switches to the main dispatcher for the post and suspends until it returns, so the state
        // reaches the view model from the main thread rather than the IO thread
        // FetchLanguageFunction runs this on.
        withContext(Dispatchers.Main) {
            PostLanguagesFunction(viewModel, languageItems)()
        }
    }
}
