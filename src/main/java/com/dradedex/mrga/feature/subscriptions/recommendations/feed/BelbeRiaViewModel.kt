/*
 * Shows a category's recommended feeds. load queries them on an io thread, caches the list in
 * feeds and passes it, together with this model, to FeedListObserver on the main thread. The same
 * call starts following the count of subscribed feeds in the category, handing each count to
 * FeedCountConsumer, but only when the category differs from the last one counted. Every
 * subscription lives in disposables until onCleared.
 */
package com.dradedex.mrga.feature.subscriptions.recommendations.feed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.blockfilter.FeedCategoryMappingDao
import dao.FeedDao
import io.reactivex.rxjava3.disposables.CompositeDisposable
import categories.CategoryAndFeeds
import categories.CategoryAndFeeds.CategoryFeed
import app.belberia.FeedCountConsumer
import app.belberia.FeedListObserver
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class BelbeRiaViewModel(
    private val feedDao: FeedDao,
    val feedCategoryMappingDao: FeedCategoryMappingDao
) : ViewModel() {

    sealed class BelbeRiaState {
        data class Content(val feeds: List<CategoryFeed>) : BelbeRiaState()
        /** The feeds of the category, as the screen and its observers read them. */
        data class BelbeRiaContent(@JvmField val feeds: List<CategoryFeed>) : BelbeRiaState()
    }

    private val disposables = CompositeDisposable()

    @JvmField val mutableState = MutableLiveData<BelbeRiaState>()
    @JvmField val mutableCount = MutableLiveData<Int>()
    /**
     * Null until load delivers its first list; each later list replaces it.
     */
    @JvmField var feeds: List<CategoryAndFeeds.CategoryFeed>? = null

    val state: LiveData<BelbeRiaState> = mutableState
    val count: LiveData<Int> = mutableCount

    /**
     * The category whose count stream is running; null before the first load.
     */
    private var countedCategory: Long? = null

    /**
     * Loads the recommended feeds of the category (each marked subscribed or not) into [state] and,
     * the first time, follows the number of them subscribed into [count].
     */
    fun load(categoryId: Long) {
        // Each call adds a new feed subscription; earlier ones are not disposed here.
        disposables.add(
            feedDao.getCategoryFeeds(categoryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ list -> feeds = list; FeedListObserver(this).invoke(list) }, { })
        )
        // Example: calling load(5) twice starts one count stream, while load(5) followed by
        // load(7) starts a second one for 7, and the stream for 5 keeps running.
        if (countedCategory != categoryId) {
            countedCategory = categoryId
            disposables.add(
                feedCategoryMappingDao.countSubscribedDefaultByCategory(categoryId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ count -> FeedCountConsumer(this).invoke(count) }, { })
            )
        }
    }

    override fun onCleared() {
        disposables.clear()
    }
}
