package com.dradedex.mrga.feature.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import callbacks.ErrorHandlers
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.dradedex.plenary.R
import app.blockfilter.ArticleDaoQueryHelper
import dao.FeedDaoQueryHelper
import dao.Prefs
import dao.SavedArticlesDaoQueryHelper
import app.addurl.DownloadInput
import app.addurl.Downloader
import app.addurl.FeedInfo
import entity.SavedArticle
import app.saved.list.ArticleEvent
import app.search.handlers.ArticleItem
import app.search.handlers.FilterCombiner
import app.search.handlers.FilterSelection
import app.search.handlers.FilterSelectionItem
import app.search.handlers.SearchEventHandler
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import query.SearchQueryMapper
import results.SearchResultMapper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.jvm.internal.Ref

/**
 * Search state for the feed-article and saved-article tabs. Rx relays carry user input in, and
 * LiveData carries state out. The init blocks and property initializers run in declaration order,
 * so anything they subscribe to must be declared above them.
 */
class SearchViewModel(
    val articleDao: ArticleDaoQueryHelper,
    val savedArticleDao: SavedArticlesDaoQueryHelper,
    feedDao: FeedDaoQueryHelper,
    val downloader: Downloader,
    val preferences: Prefs?,
) : ViewModel() {
    /**
     * The DI graph's constructor: the queries over the article, saved-article and subscription DAOs (the article
     * queries come built, the others are built here from their DAOs) and the downloader; no preferences are handed in.
     */
    constructor(
        articleDao: app.blockfilter.ArticleDao,
        savedArticleDao: app.blockfilter.FeedItemDao,
        feedDao: app.blockfilter.CategoryDao2,
        downloader: Downloader,
        articleQueries: ArticleDaoQueryHelper,
    ) : this(articleQueries, SavedArticlesDaoQueryHelper(savedArticleDao), FeedDaoQueryHelper(feedDao), downloader, null)

    enum class SearchSource {
        Feed,
        SavedArticles,
    }

    data class PageInfo(val text: CharSequence, val offset: Int)

    val disposable = CompositeDisposable()
    val loadDisposable = io.reactivex.rxjava3.disposables.CompositeDisposable()

    val pageQueue = PublishRelay.create<PageInfo>()
    val searchQueue = PublishRelay.create<CharSequence>()
    val searchExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    val searchSource = BehaviorRelay.create<SearchSource>()

    data class FeedSearchState(
        val results: List<ArticleItem>,
        val searchTerm: String,
        val showEmptyView: Boolean = false,
    )

    data class SavedArticlesSearchState(
        val results: List<SavedArticle>,
        val searchTerm: String,
        val showEmptyView: Boolean = false
    )

    val mutableFeedState = MutableLiveData<FeedSearchState>()
    val feedState: LiveData<FeedSearchState> = mutableFeedState
    val savedState = MutableLiveData<SavedArticlesSearchState>()
    val savedSearchState: LiveData<SavedArticlesSearchState> = savedState

    val feedPosition = MutableLiveData<Int?>()
    val currentFeedPosition: LiveData<Int?> = feedPosition
    val stateLoadingPostQueue = PublishRelay.create<ArticleEvent>()

    enum class FilterType(val displayName: String, val queryKeyName: String) {
        DOMAIN_FILTER("Domain", "domain"),
        FEED_NAME_FILTER("Feed", "feedName");

        companion object {
            fun fromDisplayName(displayName: String): FilterType? {
                // First enum constant whose display name matches exactly, or null if none does.
                return values().firstOrNull { it.displayName == displayName }
            }

            /** The filter of a query's column name ("domain", "feedName"), or of the filter sheet's group name
             *  ("Domain", "Feed": the keys of the filter state that the filter button reads). */
            fun fromQueryKeyName(queryKeyName: String): FilterType? {
                // Matches either name, so both "domain" and "Domain" give DOMAIN_FILTER.
                return values().firstOrNull { it.queryKeyName == queryKeyName || it.displayName == queryKeyName }
            }
        }
    }

    data class FilterSelectionState(
        @JvmField val options: Map<String, List<FilterSelectionItem>>,
        val shouldShow: Boolean
    )

    @JvmField
    val mutableFilterState = MutableLiveData<FilterSelectionState>()
    val filterState: LiveData<FilterSelectionState> = mutableFilterState
    val filterSubject = PublishRelay.create<FilterSelection>()
    @JvmField
    var filterOptions: Map<FilterType, List<FilterSelectionItem>> = emptyMap()

    val messageResIdSubject = PublishRelay.create<Int>()
    /**
     * hide() exposes the messages without letting observers push into the relay.
     */
    val messageResId: Observable<Int> = messageResIdSubject.hide()
    val messageTextSubject = PublishRelay.create<String>()
    val messageText: Observable<String> = messageTextSubject.hide()
    val downloadQueue = PublishRelay.create<List<DownloadInput>>()
    val savedPositionQueue = PublishRelay.create<List<Int>>()

    init {

        // Filter state starts empty and hidden, so observers get a non-null value before the feed
        // queries emit.
        mutableFilterState.value = FilterSelectionState(emptyMap(), false)

        disposable += searchSource.subscribe(SearchEventHandler(this, 0))
        disposable += pageQueue.subscribe(SearchEventHandler(this, 2))

        // Search term shared between the query and result mappers
        val searchTerm = Ref.ObjectRef<String>()
        // Starts as an empty string so the mappers never read a null term before the first query
        // arrives.
        searchTerm.element = ""
        // LATEST keeps only the newest pending text, and switchMap drops the running query when a
        // newer term arrives. Queries run on the io scheduler, and results are delivered on the
        // main thread.
        disposable +=
            searchQueue
                .toFlowable(BackpressureStrategy.LATEST)
                .switchMap(SearchQueryMapper(searchTerm, this))
                .map(SearchResultMapper(searchTerm))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SearchEventHandler(this, 5), ErrorHandlers.logError)

        // Both states are set here, so onSaveClick's `!!` on mutableFeedState.value does not throw
        // after construction.
        mutableFeedState.value = FeedSearchState(emptyList(), "")
        savedState.value = SavedArticlesSearchState(emptyList(), "")

        // searchSource is a BehaviorRelay, so anything subscribing later still receives Feed
        // first.
        searchSource.accept(SearchSource.Feed)

        // -1 means no scroll position; feedPositionState maps any negative value to -1.
        feedPosition.value = -1

        // combineLatest emits only after both the subscription list and the name list have emitted
        // once, then again on every change to either.
        disposable +=
            Flowable
                .combineLatest(
                    feedDao.getAllAsFlowable(),
                    feedDao.getNamesAsFlowable(),
                    FilterCombiner(this),
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SearchEventHandler(this, 1))
    }

    override fun onCleared() {
        disposable.clear()
    }

    fun onSaveClick(allowRemove: Boolean, position: Int, withFeedInfo: Boolean) {
        viewModelScope.launch {
            // position must index the current results, or this throws; the overload below checks
            // the range first.
            val article = mutableFeedState.value!!.results[position].article
            if (article.isSaved) {
                // An already-saved article is removed only when removal is allowed; otherwise its
                // URL is reported as message text.
                if (allowRemove) {
                    messageResIdSubject.accept(R.string.removing_from_saved)
                    downloader.delete(listOf(article.url))
                } else {
                    messageTextSubject.accept(article.url)
                }
            } else {
                messageResIdSubject.accept(R.string.saving_article)
                // Marks the row as saving and announces its position before the download is
                // queued, so the row can show progress right away.
                article.isSaving = true
                savedPositionQueue.accept(listOf(position))
                val inputs = listOf(article.url).map { url ->
                    if (withFeedInfo) {
                        DownloadInput(
                            url,
                            feedInfo = FeedInfo(
                                article.feedUrl,
                                article.feedName,
                                article.feedIcon,
                                article.feedLink,
                                article.feedCategory,
                                article.feedUrl,
                                article.feedImage,
                                article.feedColor,
                            ),
                        )
                    } else {
                        DownloadInput(url)
                    }
                }
                // The downloadQueue subscriber in the second init block performs the download.
                downloadQueue.accept(inputs)
            }
        }
    }

    // The names under which the search tab's handlers (SearchEventHandler, FilterSelectedCoroutine, the
    // filter button's ClickListener) and the fragment reach the state above.

    val mutableFeedPosition: MutableLiveData<Int?>
        get() = feedPosition
    val mutableSavedState: MutableLiveData<SavedArticlesSearchState>
        get() = savedState
    val pageInfoSubject: PublishRelay<PageInfo>
        get() = pageQueue
    val searchInputSubject: PublishRelay<CharSequence>
        get() = searchQueue
    val loadDisposables: io.reactivex.rxjava3.disposables.CompositeDisposable
        get() = loadDisposable
    val feedArticleDao: ArticleDaoQueryHelper
        get() = articleDao
    val executor: ExecutorService
        get() = searchExecutor
    val filterChangeSubject: PublishRelay<FilterSelection>
        get() = filterSubject

    /** The tab the user picked (articles or saved articles). */
    val sourceSubject: io.reactivex.subjects.PublishSubject<SearchSource> =
        io.reactivex.subjects.PublishSubject.create<SearchSource>().also { subject ->
            disposable += subject.subscribe(searchSource)
        }

    /** Pull-to-refresh of the results. */
    val refreshSubject: PublishRelay<Unit> = PublishRelay.create()

    /** The positions of the results being saved. */
    val pendingSaves: Observable<Int> = savedPositionQueue.flatMapIterable { it }

    /** The positions of the results whose saving finished. */
    val savedPositions: PublishRelay<Int> = PublishRelay.create()

    /** Searches as the user types: each text goes to the search handler (the articles' and saved articles' searches). */
    fun bindSearchQueries(queries: Observable<CharSequence>) {
        // Each subscription is held in the view model's disposable until onCleared, so repeated
        // binds stack up.
        disposable += queries
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SearchEventHandler(this, 3), ErrorHandlers.logError)
    }

    /**
     * Saves the article of a result row, or removes it from saved (the fragment's row actions name it by its id:
     * its link, or its position in the results); [forceDownload] saves it with its feed's details.
     */
    fun onSaveClick(isChecked: Boolean, articleId: Any?, forceDownload: Boolean) {
        // With no results yet, the click is ignored.
        val results = mutableFeedState.value?.results ?: return
        // A number is taken as a position; anything else is matched against result links, and no
        // match gives -1.
        val position = when (articleId) {
            is Number -> articleId.toInt()
            else -> results.indexOfFirst { it.articleView?.link == articleId }
        }
        // Out-of-range positions, including -1 from a failed link match, are dropped.
        if (position in results.indices) {
            onSaveClick(isChecked, position, forceDownload)
        }
    }

    /** The position among the feed results of the article with the link [articleId] (-1 if none). */
    fun resultPosition(articleId: String?): Int =
        mutableFeedState.value?.results?.indexOfFirst { it.articleView?.link == articleId } ?: -1

    /** The filter options by group (feed, site), each marked selected or not. */
    val filterOptionGroups: Map<String, List<FilterSelectionItem>>
        get() = mutableFilterState.value?.options ?: emptyMap()

    /**
     * Runs after downloadQueue and savedPositions have been initialized above.
     */
    init {
        // Saves the articles that onSaveClick queues, then reports the result rows whose saving finished.
        disposable += downloadQueue.subscribe { inputs ->
            viewModelScope.launch {
                // Positions are looked up after the download finishes, against the results at that
                // moment, so they may differ from the positions at click time.
                downloader.download(inputs.toTypedArray())
                val results = mutableFeedState.value?.results.orEmpty()
                inputs.forEach { input ->
                    val position = results.indexOfFirst { it.articleView?.link == input.link }
                    // Inputs whose link is no longer among the results report nothing.
                    if (position >= 0) savedPositions.accept(position)
                }
            }
        }
    }

    /** The feed results' state under the name the page merger (ActionDispatcher) reads it by. */
    val feedSearchState: LiveData<FeedSearchState>
        get() = feedState

    // The states under the names of the search fragment's other version (SearchFragment tests the feed, saved,
    // filter and position states against these).

    /** The state of the feed results list. */
    sealed class SearchViewModelViewState {
        object Loading : SearchViewModelViewState()
        data class Data(val items: List<ArticleItem>) : SearchViewModelViewState()
        object Empty : SearchViewModelViewState()
    }

    /** The state of the saved-articles results list. */
    sealed class SavedViewModelViewState {
        object Loading : SavedViewModelViewState()
        data class Data(val items: List<SavedArticle>) : SavedViewModelViewState()
        object Empty : SavedViewModelViewState()
    }

    /** The state of the filter options. */
    sealed class FilterViewModelSearchState {
        object Loading : FilterViewModelSearchState()
        data class Data(val options: Map<String, List<FilterSelectionItem>>) : FilterViewModelSearchState()
    }

    /** The results list position to scroll to. */
    sealed class SearchViewState {
        object Idle : SearchViewState()
        data class Data(val position: Int) : SearchViewState()
    }

    /** The feed results as the search fragment shows them. */
    val feedViewState: LiveData<SearchViewModelViewState> = feedState.map { state ->
        if (state.results.isEmpty()) SearchViewModelViewState.Empty else SearchViewModelViewState.Data(state.results)
    }

    /** The saved-articles results as the search fragment shows them. */
    val savedViewState: LiveData<SavedViewModelViewState> = savedSearchState.map { state ->
        if (state.results.isEmpty()) SavedViewModelViewState.Empty else SavedViewModelViewState.Data(state.results)
    }

    /** The filter options as the search fragment counts them. */
    val filterViewState: LiveData<FilterViewModelSearchState> = filterState.map { state ->
        FilterViewModelSearchState.Data(state.options)
    }

    /** The list position that the search fragment scrolls to: the top (-1: no results shown) of the picked list. */
    val feedPositionState: LiveData<SearchViewState> = currentFeedPosition.map { position ->
        SearchViewState.Data(if (position == null || position < 0) -1 else 0)
    }
}
