package com.dradedex.mrga.feature.editfeed

import androidx.lifecycle.ViewModel
import app.auth.AuthStorage
import app.feed.create.CategoryException
import app.feed.create.FeedResult
import app.feed.create.NotRssUrlException
import com.dradedex.mrga.store.entities.SourceType
import com.jakewharton.rxrelay3.BehaviorRelay
import core.FeedInfoState
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.net.URL
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import org.jsoup.Jsoup
import org.jsoup.parser.Parser

/**
 * What the address typed on the edit-a-feed screen holds: the feed's name, description, icon and kind read
 * from it, with the keyword filters the feed keeps, or the error that stopped the check (a malformed
 * address, a page that can't be fetched, a page that is no RSS or Atom feed, a feed that asks for a login).
 * [client] sends the logins stored in [authStorage] for the feed's site.
 */
class FeedInfoViewModel(private val client: OkHttpClient, private val authStorage: AuthStorage) : ViewModel() {
    @JvmField val feedInfo: BehaviorRelay<FeedInfoState<FeedResult>> = BehaviorRelay.create()

    private var check: Disposable? = null
    private var lastCheck: (() -> Unit)? = null

    /** Fetches [url] and reads the feed; [allowedKeywords] and [blockedKeywords] stay with the result. */
    fun checkUrl(url: String, allowedKeywords: List<String>, blockedKeywords: List<String>, isNotifEnabled: Boolean) {
        lastCheck = { checkUrl(url, allowedKeywords, blockedKeywords, isNotifEnabled) }
        check?.dispose()
        check = Single.fromCallable { readFeed(url.trim(), allowedKeywords, blockedKeywords, isNotifEnabled) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { feedInfo.accept(FeedInfoState(it)) },
                { feedInfo.accept(FeedInfoState(FeedInfoState.FeedInfoError(it))) },
            )
    }

    /** The login entered in the login sheet is stored for the feed's site, and the last check is made again. */
    fun onAuthDetailsEntered(url: String, username: String, password: String) {
        val host = url.toHttpUrlOrNull()?.let { it.topPrivateDomain() ?: it.host } ?: return
        authStorage.register(host, username, password)
        lastCheck?.invoke()
    }

    /** The filters the user set since the last check replace the result's. */
    fun updateKeywords(allowedKeywords: List<String>?, blockedKeywords: List<String>?) {
        val current = feedInfo.value?.value as? FeedResult ?: return
        feedInfo.accept(FeedInfoState(FeedResult(current.url, current.name, current.domain, current.iconUrl,
            current.description, current.isNotifEnabled, current.feedType,
            blockedKeywords ?: current.blockedKeywords, allowedKeywords ?: current.allowedKeywords)))
    }

    private fun readFeed(url: String, allowed: List<String>, blocked: List<String>, isNotifEnabled: Boolean): FeedResult {
        val host = URL(url).host
        val body = client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (response.code == 401) {
                throw CategoryException(url)
            }
            if (!response.isSuccessful) {
                throw java.io.IOException("HTTP ${response.code} for $url")
            }
            response.body?.string().orEmpty()
        }
        val document = Jsoup.parse(body, url, Parser.xmlParser())
        val channel = document.selectFirst("rss > channel") ?: document.selectFirst("feed")
            ?: document.selectFirst("rdf|RDF > channel")
            ?: throw NotRssUrlException(url)
        val name = channel.selectFirst("> title")?.text().orEmpty().ifEmpty { host }
        val description = (channel.selectFirst("> description") ?: channel.selectFirst("> subtitle"))?.text()
        val icon = channel.selectFirst("> image > url")?.text()
            ?: channel.selectFirst("> itunes|image")?.attr("href")
            ?: channel.selectFirst("> icon")?.text()
            ?: channel.selectFirst("> logo")?.text()
        val podcast = document.select("enclosure[type^=audio]").isNotEmpty()
        return FeedResult(url, name, host, icon, description, isNotifEnabled,
            if (podcast) SourceType.Podcast else SourceType.Blog, blocked, allowed)
    }

    override fun onCleared() {
        check?.dispose()
    }
}
