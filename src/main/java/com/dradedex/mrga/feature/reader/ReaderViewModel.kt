package com.dradedex.mrga.feature.reader

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.addurl.Downloader
import app.article.ArticleInfo
import app.blockfilter.FeedItemDao
import app.reader.ReaderSaveClick
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Reader mode: downloads a web article's page, extracts its readable text (title, byline and content) and
 * saves the article for offline reading.
 */
class ReaderViewModel(
    val downloader: Downloader,
    private val savedArticleDao: FeedItemDao
) : ViewModel() {

    sealed class State {
        object Loading : State()
        data class Loaded(val url: String, val article: ArticleInfo) : State()
        data class Failed(val url: String, val error: Throwable?) : State()
    }

    /** A stream of one-off events for the screen. */
    class Event<T : Any> {
        private val subject = PublishSubject.create<T>()
        val events: Observable<T> = subject.hide()

        fun post(value: T) = subject.onNext(value)
    }

    /** The link of a saved article to open in the saved-article reader. */
    val savedEvent = Event<String>()

    /** A message (string resource) to show. */
    val messageEvent = Event<Int>()

    private val stateSource = BehaviorSubject.create<State>()
    val state: Observable<State> = stateSource.hide()

    /** Whether the article of this link is saved for offline reading. */
    fun savedState(url: String): Flowable<Boolean> = savedArticleDao.observeExists(url)

    /** The screen's current state, or null before the first load. */
    val currentState: State?
        get() = stateSource.value

    /** Loads the article of this link (the reader's retry and first load). */
    fun loadArticle(url: String) = load(url)

    fun load(url: String) {
        stateSource.onNext(State.Loading)
        viewModelScope.launch {
            val result = try {
                val html = withContext(Dispatchers.IO) { downloader.stringFetchService.fetch(url) }
                val article = withContext(Dispatchers.Default) { ArticleInfo.extract(url, html) }
                if (article == null) State.Failed(url, null) else State.Loaded(url, article)
            } catch (e: Exception) {
                State.Failed(url, e)
            }
            stateSource.onNext(result)
        }
    }

    /** Saves the article, or opens the saved copy when it is saved already. */
    fun onSaveClick(url: String, alreadySaved: Boolean) {
        viewModelScope.launch {
            ReaderSaveClick(alreadySaved, this@ReaderViewModel, url)()
        }
    }

    /** Whether the reader is shown in landscape, as the screen's orientation stream reports it. */
    val landscapeMode: com.jakewharton.rxrelay3.BehaviorRelay<Boolean> = com.jakewharton.rxrelay3.BehaviorRelay.createDefault(false)
}
