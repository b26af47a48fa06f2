package com.dradedex.mrga.feature.assistant.substack

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.ui.AssetReader
import app.ui.SourcesLoader
import feature.substack.NewslettersLoadedHandler
import feature.substack.SubstackCategory
import feature.substack.SubstackNewsletter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The newsletters of the Substack category that the screen was opened with (the "category" extra), read in the
 * background from the bundled `substack_newsletters.json`; [filter] narrows them to those matching a query.
 */
class SubstackNewslettersVm(private val assetReader: AssetReader, savedStateHandle: SavedStateHandle) : ViewModel() {

    private val disposables = CompositeDisposable()

    val category: SubstackCategory? = savedStateHandle.get<SubstackCategory>("category")

    @JvmField
    val newsletters = MutableLiveData<List<@JvmWildcard SubstackNewsletter>>()

    @JvmField
    var allNewsletters: List<@JvmWildcard SubstackNewsletter> = emptyList()

    init {
        @Suppress("UNCHECKED_CAST")
        disposables.add(
            Single.fromCallable(SourcesLoader(assetReader, 3))
                .map { list -> (list as List<SubstackNewsletter>).filter { category == null || it.categoryId == category.id } }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = { newsletters.value = emptyList() }, onSuccess = { list -> NewslettersLoadedHandler(this).invoke(list) })
        )
    }

    /** Shows the newsletters whose title, description or address contain [query] (all of them for a blank query). */
    fun filter(query: CharSequence) {
        val q = query.trim()
        newsletters.value = if (q.isEmpty()) allNewsletters else allNewsletters.filter {
            it.title.contains(q, true) || it.description.contains(q, true) || it.url.contains(q, true)
        }
    }

    override fun onCleared() {
        disposables.clear()
    }
}
