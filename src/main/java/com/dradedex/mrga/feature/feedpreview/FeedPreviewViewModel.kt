/*
 * Loads the feed stored under the saved-state key "feed" as soon as the view model is built, turns
 * each channel item into an ArticleView carrying the feed's name, and publishes the outcome
 * through uiState. The one subscription lives in disposables until onCleared clears it.
 */
package com.dradedex.mrga.feature.feedpreview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.articles.ArticleView
import com.dradedex.plenary.R
import app.feed.create.FeedResult
import app.feed.backup.FeedService

class FeedPreviewViewModel(
    private val service: FeedService,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    sealed class UiState {
        object Loading : UiState()
        data class Content(val articles: List<ArticleView>) : UiState()
        data class Error(val msg: Int) : UiState()
    }

    @JvmField val state = MutableLiveData<UiState>()
    val uiState: LiveData<UiState> = state

    init {
        // A missing "feed" entry throws here, during construction.
        val feed = savedStateHandle.get<FeedResult>("feed")!!

        val items = jf.j_2(service.fetchFeed(feed.url)) { rssChannel -> rssChannel.items }
            .toFlowable()
            .flatMapIterable { list -> list }

        // Items become unread, unstarred articles with an empty id; a null title becomes an empty
        // string.
        val articles = gf.c0_2(gf.q_2(items) { item ->
            ArticleView(
                date = item.pubDate,
                imageUrl = item.image,
                title = item.title ?: "",
                feedName = feed.name,
                link = item.link,
                content = item.description,
                readTime = null,
                article_id = "",
                isRead = false,
                isStarred = false,
            )
        })

        // The error callback posts feed_load_error; the other posts the loaded list as Content.
        val d = sf.d_2.b(
            jf.k_2(articles, xe.a_2.a()),
            { state.postValue(UiState.Error(R.string.feed_load_error)) },
            { loaded -> state.postValue(UiState.Content(loaded)) }
        )

        disposables.add(d)
    }

    override fun onCleared() {
        disposables.clear()
    }
}
