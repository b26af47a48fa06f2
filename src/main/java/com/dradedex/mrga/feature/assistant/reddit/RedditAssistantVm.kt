package com.dradedex.mrga.feature.assistant.reddit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.AssetReader
import app.ui.SourcesLoader
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import reddit.FeedEntry

/** The Reddit assistant's popular subreddits, read in the background from the bundled `reddit_feeds.json`. */
class RedditAssistantVm(private val assetReader: AssetReader) : ViewModel() {

    private val disposables = CompositeDisposable()

    private val mutableFeeds = MutableLiveData<List<FeedEntry>>()

    val feeds: LiveData<List<FeedEntry>> = mutableFeeds

    init {
        @Suppress("UNCHECKED_CAST")
        disposables.add(
            Single.fromCallable(SourcesLoader(assetReader, 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ mutableFeeds.value = it as List<FeedEntry> }, { mutableFeeds.value = emptyList() })
        )
    }

    override fun onCleared() {
        disposables.clear()
    }
}
