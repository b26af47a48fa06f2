package com.dradedex.mrga.feature.notifications

import androidx.lifecycle.ViewModel
import app.blockfilter.CategoryDao2
import com.jakewharton.rxrelay2.BehaviorRelay
import entity.FeedEntity
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class NotificationSettingsViewModel(private val feedDao: CategoryDao2) : ViewModel() {
    private val disposables = CompositeDisposable()

    private val _viewState = BehaviorRelay.create<ViewState>()
    val viewState: Observable<ViewState> = _viewState

    sealed class ViewState {
        data class Content(val feedList: List<FeedEntity>) : ViewState()
    }

    override fun onCleared() {
        disposables.clear()
    }
}
