package com.dradedex.mrga.feature.highlights.all

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.blockfilter.FeedDao
import com.jakewharton.rxrelay3.BehaviorRelay
import highlights.AllHighlightView
import highlights.HighlightWithArticle
import highlights.deleteHighlightContinuation
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.launch

/** A row of the list of all highlights: an article's title row, or one of its highlights. */
typealias AllHighlightsResult = AllHighlightView

/**
 * The list of all highlights, grouped by saved article: each article's title row followed by its
 * highlighted passages. Deleting a highlight updates the list.
 */
class AllHighlightsViewModel(@JvmField val feedDao: FeedDao) : ViewModel() {

    private val disposables = CompositeDisposable()
    private var loading: Disposable? = null
    private val results = BehaviorRelay.createDefault<List<AllHighlightsResult>>(emptyList())

    /** The rows to show, again after each change. */
    val highlights: Observable<List<AllHighlightsResult>> = results.hide()

    /** Loads the highlights of every saved article, or only of the article [link] when given. */
    fun getHighlights(link: String?) {
        loading?.dispose()
        val source = feedDao.observeAllFeeds()
        val subscription = source
            .map { rows -> toRows(if (link == null) rows else rows.filter { it.articleLink == link }) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ results.accept(it) }, { results.accept(emptyList()) })
        loading = subscription
        disposables += subscription
    }

    /** Deletes the highlights with the given ids. */
    fun delete(ids: List<Int>) {
        viewModelScope.launch {
            ids.forEach { deleteHighlightContinuation(this@AllHighlightsViewModel, it) }
        }
    }

    override fun onCleared() {
        disposables.clear()
    }

    companion object {
        /** Groups the highlights by article, in the order the articles first appear. */
        @JvmStatic
        fun toRows(highlights: List<HighlightWithArticle>): List<AllHighlightsResult> {
            val rows = mutableListOf<AllHighlightsResult>()
            highlights.groupBy { it.articleLink }.forEach { (link, items) ->
                val first = items.first()
                rows += AllHighlightView.HighlightTitle(link, first.imageUrl, first.title, first.baseUrl)
                items.forEach { rows += AllHighlightView.HighlightText(link, it.highlightedText, it.highlightId) }
            }
            return rows
        }
    }
}
