package com.dradedex.mrga.feature.feed

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.feed.backup.FeedOnStartSync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.dradedex.mrga.store.entities.CategoryEntity
import app.blockfilter.ArticleDao
import app.blockfilter.CategoryDao
import app.blockfilter.FeedCategoryMappingDao
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Backs the Feed tab. It holds the unread count, the category tabs, and the loading flag.
 */
class FeedViewModel(
    val categoryDao: CategoryDao,
    val articlesDao: ArticleDao,
    feedCategoryMappingDao: FeedCategoryMappingDao,
    private val prefs: SharedPreferences
) : ViewModel() {

    @JvmField val disposables = CompositeDisposable()

    private val uiState = MutableLiveData<UiState>()
    val loadingState = MutableLiveData<Boolean>()
    private val unreadCount = MutableLiveData<Int>()

    val unreadCountData: LiveData<Int> = unreadCount
    val loadingData: LiveData<Boolean> = loadingState

    init {
        fun onCategories(value: Int) {
            unreadCount.value = value
        }

        // Follows the unread count for the whole life of the ViewModel. Errors are dropped, so the
        // count keeps its last value.
        val disposable = feedCategoryMappingDao.selectUnreadCount()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {}, onNext = ::onCategories)
        disposables.add(disposable)
    }

    /** The Feed tab's categories (tabs), once loaded. */
    @JvmField
    val state: LiveData<UiState> = uiState

    private var started = false

    /**
     * The Feed tab starts: follows the categories (one tab each) and flags loading while a category has no
     * unread article counted yet (the first sync is still running).
     */
    fun onStart() {
        // onStart may run every time the tab starts. This guard keeps to one categories
        // subscription and one sync per ViewModel.
        if (started) return
        started = true
        disposables.add(
            categoryDao.observeCategories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = {}, onNext = { uiState.value = UiState.Loaded(it) })
        )
        // viewModelScope cancels this sync when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            FeedOnStartSync(this@FeedViewModel)()
        }
    }

    override fun onCleared() {
        // clear() ends the subscriptions but leaves the container usable, whereas dispose() would
        // not.
        disposables.clear()
    }

    sealed class UiState {
        data class Content(val categories: List<CategoryEntity> = emptyList()) : UiState()
        /** The categories shown as tabs. */
        data class Loaded(@JvmField val categories: List<CategoryEntity>) : UiState()
    }

    /** The tab state as the categories' observer (ChangeObserver) sets it. */
    val viewState: MutableLiveData<UiState>
        get() = uiState

    /** The settings of the Feed tab (whether the "All" tab shows). */
    val sharedPreferences: SharedPreferences
        get() = prefs

    /** The observer's name for the tab states. */
    object ViewState {
        /**
         * A capitalised function so that callers read it like the constructor.
         */
        @Suppress("FunctionName")
        fun Content(categories: List<CategoryEntity>): UiState = UiState.Content(categories)
    }
}
