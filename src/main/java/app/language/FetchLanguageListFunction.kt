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
        val currentLanguage = LocaleUtils.getSelectedLanguage(viewModel.prefs)
        val languageItems = mutableListOf(
            LanguageItem(
                languageCodeRes = R.string.system_default,
                languageNameRes = null,
                languageCode = "-1",
                isSelected = currentLanguage == "-1"
            ),
            LanguageItem(
                languageCodeRes = R.string.arabic_universal,
                languageNameRes = R.string.arabic,
                languageCode = "ar",
                isSelected = currentLanguage == "ar"
            ),
            LanguageItem(
                languageCodeRes = R.string.chinese_universal,
                languageNameRes = R.string.chinese,
                languageCode = "zh",
                isSelected = currentLanguage == "zh"
            ),
            LanguageItem(
                languageCodeRes = R.string.czech_universal,
                languageNameRes = R.string.czech,
                languageCode = "cs",
                isSelected = currentLanguage == "cs"
            ),
            LanguageItem(
                languageCodeRes = R.string.english_universal,
                languageNameRes = R.string.english,
                languageCode = "en",
                isSelected = currentLanguage == "en"
            ),
            LanguageItem(
                languageCodeRes = R.string.french_universal,
                languageNameRes = R.string.french,
                languageCode = "fr",
                isSelected = currentLanguage == "fr"
            ),
            LanguageItem(
                languageCodeRes = R.string.german_universal,
                languageNameRes = R.string.german,
                languageCode = "de",
                isSelected = currentLanguage == "de"
            ),
            LanguageItem(
                languageCodeRes = R.string.hindi_universal,
                languageNameRes = R.string.hindi,
                languageCode = "hi",
                isSelected = currentLanguage == "hi"
            ),
            LanguageItem(
                languageCodeRes = R.string.indonesian_universal,
                languageNameRes = R.string.indonesian,
                languageCode = "in",
                isSelected = currentLanguage == "in"
            ),
            LanguageItem(
                languageCodeRes = R.string.italian_universal,
                languageNameRes = R.string.italian,
                languageCode = "it",
                isSelected = currentLanguage == "it"
            ),
            LanguageItem(
                languageCodeRes = R.string.japanese_universal,
                languageNameRes = R.string.japanese,
                languageCode = "ja",
                isSelected = currentLanguage == "ja"
            ),
            LanguageItem(
                languageCodeRes = R.string.korean_universal,
                languageNameRes = R.string.korean,
                languageCode = "ko",
                isSelected = currentLanguage == "ko"
            ),
            LanguageItem(
                languageCodeRes = R.string.polish_universal,
                languageNameRes = R.string.polish,
                languageCode = "pl",
                isSelected = currentLanguage == "pl"
            ),
            LanguageItem(
                languageCodeRes = R.string.portuguese_universal,
                languageNameRes = R.string.portuguese,
                languageCode = "pt",
                isSelected = currentLanguage == "pt"
            ),
            LanguageItem(
                languageCodeRes = R.string.romanian_universal,
                languageNameRes = R.string.romanian,
                languageCode = "ro",
                isSelected = currentLanguage == "ro"
            ),
            LanguageItem(
                languageCodeRes = R.string.russian_universal,
                languageNameRes = R.string.russian,
                languageCode = "ru",
                isSelected = currentLanguage == "ru"
            ),
            LanguageItem(
                languageCodeRes = R.string.vietnamese_universal,
                languageNameRes = R.string.vietnamese,
                languageCode = "vi",
                isSelected = currentLanguage == "vi"
            )
        )
        withContext(Dispatchers.Main) {
            PostLanguagesFunction(viewModel, languageItems)()
        }
    }
}
