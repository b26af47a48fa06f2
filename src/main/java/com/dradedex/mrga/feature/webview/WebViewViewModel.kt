package com.dradedex.mrga.feature.webview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.addurl.DownloadInput
import app.addurl.Downloader
import app.blockfilter.FeedItemDao
import app.blockfilter.HistoryRepository
import com.dradedex.plenary.R
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.launch
import org.jsoup.Jsoup

/**
 * The in-app browser: records each visited page in the history, tells whether the page is saved for
 * offline reading, saves it, and finds the RSS/Atom feed a page announces so the screen can offer to
 * subscribe to it.
 */
class WebViewViewModel(
    @JvmField val downloader: Downloader,
    @JvmField val savedArticleDao: FeedItemDao,
    @JvmField val historyRepository: HistoryRepository
) : ViewModel() {

    /** Pages already written to the history in this session. */
    @JvmField
    val visitedUrls: MutableSet<String> = LinkedHashSet()

    @JvmField
    val disposables = CompositeDisposable()

    /** Whether the page shown is saved for offline reading. */
    @JvmField
    val booleanEvents: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /** Messages (string resources) to show. */
    @JvmField
    val messages: PublishSubject<Int> = PublishSubject.create()

    /** Links of saved articles to open in the saved-article reader. */
    @JvmField
    val savedLinks: PublishSubject<String> = PublishSubject.create()

    /** The feed that the page shown announces ("" when none). */
    @JvmField
    val feedLinks: BehaviorSubject<String> = BehaviorSubject.createDefault("")

    var currentUrl: String? = null
        private set

    private var savedState: Disposable? = null

    /** A page finished loading: follow its saved state. */
    fun onPageLoaded(url: String) {
        if (url == currentUrl) return
        currentUrl = url
        feedLinks.onNext("")
        savedState?.dispose()
        val subscription = savedArticleDao.observeExists(url)
            .subscribe({ booleanEvents.onNext(it) }, { booleanEvents.onNext(false) })
        savedState = subscription
        disposables.add(subscription)
    }

    /** The page's HTML: looks for the feed it announces in its `<link rel="alternate">` tags. */
    fun onPageHtml(html: String) {
        val feed = findFeedLink(html, currentUrl ?: return)
        feedLinks.onNext(feed ?: "")
    }

    /** The feed currently found on the page, or null. */
    val feedUrl: String?
        get() = feedLinks.value?.takeIf { it.isNotEmpty() }

    /** Saves the page for offline reading, or opens the saved copy when it is saved already. */
    fun onSaveClick() {
        val url = currentUrl ?: return
        if (booleanEvents.value == true) {
            savedLinks.onNext(url)
        } else {
            messages.onNext(R.string.saving_article)
            viewModelScope.launch {
                downloader.download(arrayOf(DownloadInput(url, null, null)))
            }
        }
    }

    override fun onCleared() {
        disposables.clear()
    }

    companion object {
        private val FEED_TYPES = setOf("application/rss+xml", "application/atom+xml", "application/feed+json")

        /** The absolute URL of the first feed the page links to, or null. */
        @JvmStatic
        fun findFeedLink(html: String, baseUrl: String): String? {
            val document = Jsoup.parse(html, baseUrl)
            for (link in document.select("link[rel=alternate][href]")) {
                if (link.attr("type").lowercase() in FEED_TYPES) {
                    return link.absUrl("href").ifEmpty { null }
                }
            }
            return null
        }
    }
}
