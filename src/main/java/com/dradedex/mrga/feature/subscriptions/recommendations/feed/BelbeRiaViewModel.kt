package com.dradedex.mrga.feature.subscriptions.recommendations.feed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.blockfilter.FeedCategoryMappingDao
import dao.FeedDao
import io.reactivex.disposables.CompositeDisposable
import model.CategoryAndFeeds
import model.CategoryAndFeeds.CategoryFeed

class BelbeRiaViewModel(
    private val feedDao: FeedDao,
    private val feedCategoryMappingDao: FeedCategoryMappingDao
) : ViewModel() {

    sealed class BelbeRiaState {
        data class Content(val feeds: List<CategoryFeed>) : BelbeRiaState()
    }

    private val disposables = CompositeDisposable()

    private val mutableState = MutableLiveData<BelbeRiaState>()
    private val mutableCount = MutableLiveData<Int>()
    private var feeds: List<CategoryAndFeeds.CategoryFeed>? = null

    val state: LiveData<BelbeRiaState> = mutableState
    val count: LiveData<Int> = mutableCount

    override fun onCleared() {
        disposables.clear()
    }
}
