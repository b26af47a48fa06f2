package com.dradedex.mrga.feature.assistant.substack

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.AssetReader
import app.ui.SourcesLoader
import feature.substack.CategoriesLoadedHandler
import feature.substack.SubstackCategory
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

/** The Substack categories, read in the background from the bundled `substack_categories.json`. */
class SubstackCategoriesVm(private val assetReader: AssetReader) : ViewModel() {

    private val disposables = CompositeDisposable()

    @JvmField
    val categories = MutableLiveData<List<@JvmWildcard SubstackCategory>>()

    init {
        @Suppress("UNCHECKED_CAST")
        disposables.add(
            Single.fromCallable(SourcesLoader(assetReader, 2))
                .map { it as List<SubstackCategory> }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = { categories.value = emptyList() }, onSuccess = CategoriesLoadedHandler(this))
        )
    }

    override fun onCleared() {
        disposables.clear()
    }
}
