package com.dradedex.mrga.feature.newfeed.create

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthRegister
import app.callbacks.DispatchCallback
import app.feed.create.FeedDocumentMapper
import app.feed.create.FeedResult
import app.feed.create.UrlCheckErrorHandler
import app.html.HtmlApi
import app.ui2.ChangeObserver
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class UrlCheckerViewModel(
        private val xmlService: HtmlApi,
        private val authRegister: AuthRegister
) : ViewModel() {
    /**
     * Results are wrapped in Result so a failed check is passed on as a value and the relay never
     * terminates; new subscribers get the latest one replayed.
     */
    private val feedInfo = BehaviorRelay.create<Result<FeedResult>>()
    private val disposables = CompositeDisposable()

    private val urlState = BehaviorRelay.create<String>()
    val urlFlow: Observable<String> = urlState.hide()

    private var subscription: Disposable? = null

    private val feedMimeTypes = listOf("application/atom+xml", "application/rss+xml")

    // Registers the credentials for the URL's domain, then checks the URL again.
    fun onAuthDetailsEntered(url: String, username: String, password: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val host = url.toHttpUrlOrNull()?.let { it.topPrivateDomain() ?: it.host } ?: return@withContext
                authRegister.register(host, username, password)
                // fetchFeed replaces the shared subscription field, so it is called from Main
                // rather than from the IO thread.
                withContext(Dispatchers.Main) {
                    fetchFeed(url)
                }
            }
        }
    }

    private fun fetchFeed(
            url: String,
            allowedKeywords: List<String>? = null,
            blockedKeywords: List<String>? = null,
            allowAuthRetry: Boolean = false
    ) {
        // Cancels the running check so its result cannot arrive after the newer one.
        subscription?.dispose()

        // Keywords of an already loaded feed take precedence over the passed ones.
        val existing = feedInfo.value?.getOrNull()
        // The passed keywords apply only when no feed is loaded or the last check failed; with
        // neither, both lists are empty.
        val allowed = existing?.allowedKeywords ?: allowedKeywords ?: emptyList()
        val blocked = existing?.blockedKeywords ?: blockedKeywords ?: emptyList()

        subscription =
                Single.just(url)
                        .subscribeOn(Schedulers.io())
                        .flatMap(DispatchCallback(this))
                        .map(
                                FeedDocumentMapper(
                                        url = url,
                                        blockedKeywords = blocked,
                                        allowedKeywords = allowed,
                                        viewModel = this
                                )
                        )
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                ChangeObserver(this)::accept,
                                UrlCheckErrorHandler(
                                        viewModel = this,
                                        url = url,
                                        allowAuthRetry = allowAuthRetry
                                )
                        )
        // Kept in disposables so onCleared cancels a check still in flight.
        disposables.add(subscription!!)
    }

    override fun onCleared() {
        disposables.clear()
    }

    fun updateAllowedKeywords(list: List<String>) {
        // Does nothing until a check has succeeded, or after a failure has replaced the feed.
        val existing = feedInfo.value?.getOrNull() ?: return
        feedInfo.accept(Result.success(existing.copy(allowedKeywords = list)))
    }

    fun updateBlockedKeywords(list: List<String>) {
        val existing = feedInfo.value?.getOrNull() ?: return
        feedInfo.accept(Result.success(existing.copy(blockedKeywords = list)))
    }

    // Added for the create-feed screen and the check's steps (DispatchCallback, FeedDocumentMapper,
    // UrlCheckErrorHandler): the download, the entry point of a check, and the state they share.

    /** The mime types of the <link> elements that point at a page's feed. */
    @JvmField
    val feedLinkTypes: List<String> = feedMimeTypes

    /** The feed address found on a page that is not a feed itself; the screen checks it next. */
    @JvmField
    val alternateFeedUrl: BehaviorRelay<String> = BehaviorRelay.create()

    /** The results of the checks: the feed found at the URL, or why there is none. */
    val results: Observable<Result<FeedResult>> = feedInfo.hide()

    /** The result of the last check, if one has finished. */
    val currentResult: Result<FeedResult>?
        get() = feedInfo.value

    /** Downloads the page at the URL (on the caller's scheduler). */
    fun fetchDocument(url: String): Single<org.jsoup.nodes.Document> =
        Single.fromPublisher(xmlService.fetchDocument(url).toFlowable())

    /** Checks the URL the user entered: whether it is a feed, or a page that links to one. */
    fun checkUrl(url: String) {
        // The URL is published before the check, so urlFlow shows it even if the check fails.
        urlState.accept(url)
        fetchFeed(url)
    }

    /** Reports a failed check (the check's error handler, UrlCheckErrorHandler, passes the error on). */
    fun reportFailure(error: Throwable) {
        // Replaces any loaded feed, so keyword updates are ignored until a later check succeeds.
        feedInfo.accept(Result.failure(error))
    }

    /** Where a check's outcome is reported (the check's observer, ChangeObserver, passes the feed on). */
    val checkResults: BehaviorRelay<Result<FeedResult>>
        get() = feedInfo

    companion object {
        /**
         * [checkUrl] as the Java callers call it, with Kotlin's default mask: the credentials and the forced flag of
         * the other URL checks (bits 1 to 3) are left out here, where the check takes only the URL.
         */
        @JvmStatic
        fun `checkUrl$default`(
            model: UrlCheckerViewModel, url: String, username: String?, password: String?, force: Boolean, mask: Int,
        ) = model.checkUrl(url)
    }
}
