/*
 * Loads the recommended categories once, when the model is created: the query runs on an io
 * thread, and the result is delivered on the main thread and set into state as
 * RecommendedCategoriesContent. An error is ignored and leaves state without a value.
 */
package com.dradedex.mrga.feature.subscriptions.recommendations.categories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dradedex.mrga.store.entities.CategoryEntity
import app.blockfilter.CategoryDao
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class RecommendedCategoriesViewModel(
    private val categoryDao: CategoryDao
) : ViewModel() {

    sealed class RecommendedCategoriesState {
        data class Content(val categories: List<CategoryEntity>) : RecommendedCategoriesState()
        /** The categories of the app's feed catalogue, as the screen's observer reads them. */
        data class RecommendedCategoriesContent(@JvmField val categories: List<CategoryEntity>) : RecommendedCategoriesState()
    }

    private val disposables = CompositeDisposable()

    /**
     * Set with value rather than postValue, which the main-thread delivery allows.
     */
    private val mutableState = MutableLiveData<RecommendedCategoriesState>()

    val state: LiveData<RecommendedCategoriesState> = mutableState

    init {
        // Held in disposables so that onCleared stops the query if the screen goes away before it
        // answers.
        disposables.add(
            categoryDao.getRecommendedCategories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ categories ->
                    mutableState.value = RecommendedCategoriesState.RecommendedCategoriesContent(categories)
                }, { })
        )
    }

    override fun onCleared() {
        disposables.clear()
    }

}
