package com.dradedex.mrga.feature.subscriptions.manage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jakewharton.rxrelay3.PublishRelay
import app.blockfilter.CategoryDao
import app.blockfilter.FeedCategoryMappingDao
import app.blockfilter.CategoryDao2
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import categories.CategoryAndFeeds

class ManageSubscriptionsViewModel(
    private val feedDao: CategoryDao2,
    private val categoryDao: CategoryDao,
    internal val feedCategoryMappingDao: FeedCategoryMappingDao
) : ViewModel() {

    sealed class ManageSubscriptionsState {
        data class Content(val categoryAndFeedsList: List<CategoryAndFeeds>, val isSearchResult: Boolean = false) : ManageSubscriptionsState()
        object ManageSubscriptionsLoading : ManageSubscriptionsState()
    }

    private val disposables = CompositeDisposable()
    private var disposable: Disposable? = null

    private val mutableState = MutableLiveData<ManageSubscriptionsState>()
    private val mutableCount = MutableLiveData<Int>()
    internal val snackbarRelay = PublishRelay.create<String>()
    private var categoryAndFeeds: List<CategoryAndFeeds>? = null

    val state: LiveData<ManageSubscriptionsState> = mutableState
    val snackbar: Observable<String> = snackbarRelay
    val count: LiveData<Int> = mutableCount

    override fun onCleared() {
        disposables.clear()
    }

    // Builds an OPML document with one outline per category, each holding its feeds
    internal fun buildOpml(categories: List<CategoryAndFeeds>, title: String, url: String): String {
        val builder = StringBuilder()

        builder.append("<?xml version='1.0' encoding='UTF-8' ?>").append("\n")
        builder.append("<opml version=\"1.0\">").append("\n")
        builder.append("\t").append("<head>").append("\n")
        builder.append("\t\t").append("<title>Export from " + escapeXml(title) + "</title>").append("\n")
        builder.append("\t\t").append("<url>" + escapeXml(url) + "</url>").append("\n")
        builder.append("\t").append("</head>").append("\n")
        builder.append("\t").append("<body>").append("\n")

        categories.forEach { category ->
            builder.append("\t\t").append("<outline text=").append("\"" + escapeXml(category.name) + "\"")
            builder.append(" title=").append("\"" + escapeXml(category.name) + "\"").append(">").append("\n")
            category.feeds.forEach { feed ->
                builder.append("\t\t\t").append("<outline text=").append("\"" + escapeXml(feed.name) + "\"")
                builder.append(" title=").append("\"" + escapeXml(feed.name) + "\"").append(" xmlUrl=")
                        .append("\"" + escapeXml(feed.url) + "\"").append(" type=\"rss\"").append(" />").append("\n")
            }
            builder.append("\t\t").append("</outline>").append("\n")
        }

        builder.append("\t").append("</body>").append("\n")
        builder.append("</opml>")

        return builder.toString()
    }

    // Replaces characters that are not allowed as-is in XML text and attribute values
    private fun escapeXml(value: String?): String = value.toString()
            .replace("&", "&amp;")
            .replace("<", "&lt;")
            .replace(">", "&gt;")
            .replace("\"", "&quot;")
            .replace("'", "&apos;")
}
