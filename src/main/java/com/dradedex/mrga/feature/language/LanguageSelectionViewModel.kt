package com.dradedex.mrga.feature.language

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.language.LanguageItem
import app.language.FetchLanguageFunction
import com.jakewharton.rxrelay3.BehaviorRelay as MutableValue
import kotlinx.coroutines.launch

class LanguageSelectionViewModel(
    val prefs: SharedPreferences
) : ViewModel() {

    val state = MutableValue.create<State>()

    init {
        state.accept(State.Empty)
        viewModelScope.launch { FetchLanguageFunction(this@LanguageSelectionViewModel)() }
    }

    sealed class State {
        object Empty : State()
        data class Content(val languages: List<LanguageItem>) : State()
    }
}
