package com.dradedex.mrga.feature.subscriptions.recommendations.categories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dradedex.mrga.store.entities.CategoryEntity
import app.blockfilter.CategoryDao
import io.reactivex.disposables.CompositeDisposable

class RecommendedCategoriesViewModel(
    private val categoryDao: CategoryDao
) : ViewModel() {

    sealed class RecommendedCategoriesState {
        data class Content(val categories: List<CategoryEntity>) : RecommendedCategoriesState()
    }

    private val disposables = CompositeDisposable()

    private val mutableState = MutableLiveData<RecommendedCategoriesState>()

    val state: LiveData<RecommendedCategoriesState> = mutableState

    override fun onCleared() {
        disposables.clear()
    }

}
