package com.dradedex.mrga.feature.language

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.language.LanguageItem
import ui.MutableValue
import kotlinx.coroutines.launch

class LanguageSelectionViewModel(
    private val prefs: SharedPreferences
) : ViewModel() {

    val state = MutableValue<State>()

    init {
        state.value = State.Empty
        viewModelScope.launch { fetchLanguages(prefs) }
    }

    sealed class State {
        object Empty : State()
        data class Content(val languages: List<LanguageItem>) : State()
    }
}
