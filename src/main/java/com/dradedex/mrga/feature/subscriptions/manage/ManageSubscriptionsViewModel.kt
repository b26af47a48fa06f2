/*
 * Keeps the subscription-management screen's state. On creation it starts observing the category
 * list, pairs each category with its feeds, caches the result in categoryAndFeeds and posts it to
 * state, while a second stream posts the subscribed-feed count. searchFeeds filters that cache
 * without touching the database, and exportOpml passes the cache to a coroutine, so both do
 * nothing until the first load has delivered. Feed switches go to updateFeedCoroutine on
 * viewModelScope, and buildOpml turns a category list into OPML text with every name and address
 * escaped.
 */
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
import androidx.lifecycle.viewModelScope
import app.subscriptions.exportOpmlCoroutine
import app.subscriptions.updateFeedCoroutine
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.launch

class ManageSubscriptionsViewModel(
    @JvmField val feedDao: CategoryDao2,
    @JvmField val categoryDao: CategoryDao,
    internal val feedCategoryMappingDao: FeedCategoryMappingDao
) : ViewModel() {

    sealed class ManageSubscriptionsState {
        /**
         * isSearchResult is true only when searchFeeds posts a filtered list for a non-empty
         * query; loads and an empty query use the false default.
         */
        data class ManageSubscriptionsContent(@JvmField val categoryAndFeedsList: List<CategoryAndFeeds>, @JvmField val isSearchResult: Boolean = false) : ManageSubscriptionsState() {
            /** Java callers' form of the default argument: bit 2 of [defaults] leaves [isSearchResult] false. */
            constructor(categoryAndFeedsList: List<CategoryAndFeeds>, isSearchResult: Boolean, defaults: Int) :
                this(categoryAndFeedsList, if (defaults and 2 != 0) false else isSearchResult)
        }
        /**
         * Posted at the start of every loadSubscriptions call, before the categories arrive.
         */
        object ManageSubscriptionsLoading : ManageSubscriptionsState()
    }

    private val disposables = CompositeDisposable()
    /**
     * The current categories subscription, kept apart from disposables so that a reload can
     * dispose the previous stream before it starts a new one.
     */
    private var disposable: Disposable? = null

    /**
     * Written with postValue, because the subscribe callbacks run on an io thread rather than the
     * main thread.
     */
    @JvmField val mutableState = MutableLiveData<ManageSubscriptionsState>()
    @JvmField val mutableCount = MutableLiveData<Int>()
    /**
     * A PublishRelay keeps nothing, so a message reaches only the observers of snackbar that are
     * subscribed when it is accepted.
     */
    internal val snackbarRelay = PublishRelay.create<String>()
    /**
     * Null until the first category list arrives; searchFeeds and exportOpml return without effect
     * while it is null.
     */
    @JvmField var categoryAndFeeds: List<CategoryAndFeeds>? = null

    val state: LiveData<ManageSubscriptionsState> = mutableState
    val snackbar: Observable<String> = snackbarRelay
    val count: LiveData<Int> = mutableCount

    init {
        loadSubscriptions()
        // Errors from the count stream are swallowed by the empty handler, which leaves count at
        // its last value.
        disposables.add(feedCategoryMappingDao.countSubscribed()
            .subscribeOn(Schedulers.io())
            .subscribe({ mutableCount.postValue(it) }, { }))
    }

    /** Loads every category with its feeds (subscribed or not) and shows them. */
    fun loadSubscriptions() {
        // Without this, a second call would leave two category streams posting state side by side.
        disposable?.dispose()
        mutableState.postValue(ManageSubscriptionsState.ManageSubscriptionsLoading)
        // The map runs on the io thread and calls blockingGet once per category, so five
        // categories cost five sequential feed queries on each emission.
        disposable = categoryDao.observeCategories()
            .subscribeOn(Schedulers.io())
            .map { categories ->
                categories.map { category ->
                    CategoryAndFeeds(category.id, category.name, feedDao.observeWithFeeds(category.id).blockingGet())
                }
            }
            .subscribe({
                // Cached before posting, so a search started after this content appears filters
                // the same list.
                categoryAndFeeds = it
                mutableState.postValue(ManageSubscriptionsState.ManageSubscriptionsContent(it))
            }, { })
        // Also added to disposables so that onCleared stops it; errors here are ignored, so one
        // before the first list leaves state at Loading.
        disposables.add(disposable!!)
    }

    /** Shows the feeds whose name, address or description holds [query]; an empty query shows them all. */
    fun searchFeeds(query: String) {
        val all = categoryAndFeeds ?: return
        if (query.isEmpty()) {
            mutableState.postValue(ManageSubscriptionsState.ManageSubscriptionsContent(all))
            return
        }
        // Example: category A with feeds x and y and category B with feed z, where only x matches,
        // give a single category A holding x, and B is dropped as empty. copy leaves the cached
        // categories unchanged.
        val found = all.map { category -> category.copy(feeds = category.feeds.filter { it.matches(query) }) }
            .filter { it.feeds.isNotEmpty() }
        mutableState.postValue(ManageSubscriptionsState.ManageSubscriptionsContent(found, true))
    }

    /** Subscribes [feed] in [category] or unsubscribes it there, as its switch now says. */
    fun updateFeed(feed: CategoryAndFeeds.CategoryFeed, category: CategoryAndFeeds) {
        // The launched job is cancelled along with viewModelScope when the model is cleared.
        viewModelScope.launch { updateFeedCoroutine(feed, this@ManageSubscriptionsViewModel, category) }
    }

    /** Writes the subscribed feeds, by category, as OPML to [uri]; the snackbar then shows [successMessage]. */
    fun exportOpml(contentResolver: android.content.ContentResolver, uri: android.net.Uri, successMessage: String, title: String, url: String) {
        // Before the first load this returns without exporting, so no success message is shown.
        val categories = categoryAndFeeds ?: return
        viewModelScope.launch { exportOpmlCoroutine(successMessage, contentResolver, uri, categories, title, url) }
    }

    override fun onCleared() {
        // Disposes the category stream and the count stream alike.
        disposables.clear()
    }

    // Builds an OPML document with one outline per category, each holding its feeds
    internal fun buildOpml(categories: List<CategoryAndFeeds>, title: String, url: String): String {
        val builder = StringBuilder()

        builder.append("<?xml version='1.0' encoding='UTF-8' ?>").append("\n")
        builder.append("<opml version=\"1.0\">").append("\n")
        builder.append("\t").append("<head>").append("\n")
        // escapeXml replaces & before the other characters, so the entities it adds are not
        // escaped twice, and a null value becomes the text null.
        builder.append("\t\t").append("<title>Export from " + escapeXml(title) + "</title>").append("\n")
        builder.append("\t\t").append("<url>" + escapeXml(url) + "</url>").append("\n")
        builder.append("\t").append("</head>").append("\n")
        builder.append("\t").append("<body>").append("\n")

        // Example: category News holding feed A&B yields an outline with text and title News,
        // containing an outline with text and title A&amp;B, its xmlUrl and type rss, then the
        // closing outline. A category without feeds still gets its opening and closing outline,
        // and an empty list leaves the body empty.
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
