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
                val host = url.toHttpUrlOrNull()?.topPrivateDomain() ?: return@withContext
                authRegister.register(host, username, password)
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
        subscription?.dispose()

        // Keywords of an already loaded feed take precedence over the passed ones.
        val existing = feedInfo.value?.getOrNull()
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
                                ChangeObserver(this),
                                UrlCheckErrorHandler(
                                        viewModel = this,
                                        url = url,
                                        allowAuthRetry = allowAuthRetry
                                )
                        )
        disposables.add(subscription!!)
    }

    override fun onCleared() {
        disposables.clear()
    }

    fun updateAllowedKeywords(list: List<String>) {
        val existing = feedInfo.value.getOrNull() ?: return
        feedInfo.accept(Result.success(existing.copy(allowedKeywords = list)))
    }

    fun updateBlockedKeywords(list: List<String>) {
        val existing = feedInfo.value.getOrNull() ?: return
        feedInfo.accept(Result.success(existing.copy(blockedKeywords = list)))
    }
}
