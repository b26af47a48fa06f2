/*
 * Holds the language selection screen's state in a relay that is set to Empty first. Only after
 * that does it launch a fetch of languages in the view model's scope.
 */
package com.dradedex.mrga.feature.language

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.language.LanguageItem
import app.language.FetchLanguageFunction
import com.jakewharton.rxrelay3.BehaviorRelay as MutableValue
import kotlinx.coroutines.launch

class LanguageSelectionViewModel(
    @JvmField val prefs: SharedPreferences
) : ViewModel() {

    @JvmField val state = MutableValue.create<LanguageSelectionState>()

    init {
        // Seeding Empty first means subscribers get a value at once, before the fetch can finish.
        state.accept(LanguageSelectionState.Empty)
        viewModelScope.launch { FetchLanguageFunction(this@LanguageSelectionViewModel)() }
    }

    sealed class LanguageSelectionState {
        object Empty : LanguageSelectionState()
        data class Content(@JvmField val languages: List<LanguageItem>) : LanguageSelectionState()
    }
}
