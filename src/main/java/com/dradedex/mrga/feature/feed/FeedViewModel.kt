package com.dradedex.mrga.feature.feed

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dradedex.mrga.store.entities.CategoryEntity
import app.blockfilter.ArticleDao
import app.blockfilter.CategoryDao
import app.blockfilter.FeedCategoryMappingDao
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

class FeedViewModel(
    private val categoryDao: CategoryDao,
    private val articlesDao: ArticleDao,
    feedCategoryMappingDao: FeedCategoryMappingDao,
    private val prefs: SharedPreferences
) : ViewModel() {

    private val disposables = CompositeDisposable()

    private val uiState = MutableLiveData<UiState>()
    private val loadingState = MutableLiveData<Boolean>()
    private val unreadCount = MutableLiveData<Int>()

    val unreadCountData: LiveData<Int> = unreadCount
    val loadingData: LiveData<Boolean> = loadingState

    init {
        fun onCategories(value: Int) {
            unreadCount.value = value
        }

        val disposable = feedCategoryMappingDao.selectUnreadCount()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {}, onNext = ::onCategories)
        disposables.add(disposable)
    }

    override fun onCleared() {
        disposables.clear()
    }

    sealed class UiState {
        data class Content(val categories: List<CategoryEntity> = emptyList()) : UiState()
    }
}
