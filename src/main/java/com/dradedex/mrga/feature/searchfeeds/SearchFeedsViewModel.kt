/*
 * Backs the feed search screen. At creation it loads the subscribed feeds with their categories
 * and three asset lists off the main thread, stores them in sourcesList, and then sets the loading
 * LiveData to true, whether the load succeeded or failed. Typing runs search, which filters those
 * sources in memory and replaces the events list. Submitting also runs searchOnline, which marks
 * the list as loading, queries the online service in a coroutine and merges the reply into the
 * same list. lastQuery, written by search, lets a late online reply for an older query be dropped.
 */
package com.dradedex.mrga.feature.searchfeeds

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.AssetReader
import com.dradedex.mrga.feature.assistant.list.FeedSource
import com.dradedex.plenary.R
import app.blockfilter.CategoryDao
import app.blockfilter.FeedCategoryMappingDao
import dao.FeedDao
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.search.state.FeedEvent
import app.search.state.Header
import app.search.state.Loading
import app.search.state.NoResults
import app.search.state.OnlineResults
import search.OnlineSearchPrompt
import app.search.state.ResultsSpacer
import app.search.state.SearchApi
import app.search.state.SearchSources

/**
 * categoryDao and assetReader are used only by the init load, so they are not kept as properties.
 */
class SearchFeedsViewModel(
    private val feedDao: FeedDao,
    val feedCategoryMappingDao: FeedCategoryMappingDao,
    private val onlineSearchService: SearchApi,
    categoryDao: CategoryDao,
    assetReader: AssetReader,
) : ViewModel() {

    /**
     * Holds the init subscription.
     */
    val disposables = CompositeDisposable()

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    /**
     * Stays null until the init load succeeds; until then search shows an empty list for every
     * query.
     */
    var sourcesList: SearchSources? = null
    var allSubscribedFeeds: List<Pair<Set<String>, FeedSource>>? = null
    var disposable: Disposable? = null

    private val _events = MutableLiveData<List<FeedEvent>>()
    val events: LiveData<List<FeedEvent>> = _events

    // The names under which the search screen (SearchFeedsActivity) observes them: whether the app's own
    // sources are loaded (the screen then shows its search field), and the result list.
    @JvmField
    val assistantResults: LiveData<Boolean> = _loading

    @JvmField
    val onlineResults: LiveData<List<FeedEvent>> = _events

    /**
     * Starts false so the screen can hide the search field until the sources are ready.
     */
    init {
        _loading.value = false
        // Each subscribed feed paired with the names of its categories
        val feedsAsSingle = categoryDao.getCategoriesWithFlag(true)
            .flattenAsFlowable { it }
            .flatMap { category ->
                feedCategoryMappingDao.getFeedIds(category.id)
                    .flatMapPublisher { feedIds -> feedDao.getFeeds(feedIds) }
                    .map { feed -> category to feed }
            }
            .map { (categoryName, feed) -> setOf(categoryName) to feed }
            .toList()
            .subscribeOn(Schedulers.io())

        // zip waits for all four sources, each subscribed on the io scheduler, and fails if any
        // one of them fails.
        disposables += Singles.zip(
            feedsAsSingle,
            assetReader.countrySources().subscribeOn(Schedulers.io()),
            assetReader.newsLetters().subscribeOn(Schedulers.io()),
            assetReader.redditFeeds().subscribeOn(Schedulers.io()),
        ) { newsResults, countrySources, newsLetters, redditFeeds ->
            SearchSources(
                countrySources,
                newsLetters,
                newsResults.toCategoryAndFeeds(),
                redditFeeds,
            )
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ sources: SearchSources ->
                this.sourcesList = sources
                // Both the success and the error callback set true, so a failed load still
                // unblocks the screen, but sourcesList stays null.
                _loading.value = true
            }, { _loading.value = true })
    }

    /**
     * The online search runs on top of the current local results: it takes out any prompt or
     * spacer, appends Loading, and later swaps Loading for the reply.
     */
    fun searchOnline(query: CharSequence) {
        val prevState = _events.value?.toMutableList()
        // If nothing has been shown yet, no Loading row is added, and a reply can only lead to an
        // empty list.
        if (prevState != null) {
            prevState.removeAll { it is OnlineSearchPrompt || it is ResultsSpacer }
            prevState.add(Loading.INSTANCE)
            _events.value = prevState
        }

        viewModelScope.launch {
            // Any exception from the call becomes null and is handled like a failed request.
            val results = try {
                onlineSearchService.searchFeeds(query.toString(), 30)
            } catch (e: Exception) {
                null
            }
            // The user has typed on since this request, and search has already replaced the list,
            // so this reply is stale. For example, a reply for "news" is dropped once lastQuery is
            // "newsl".
            if (query.toString().trim() != lastQuery) return@launch
            val newState = mutableListOf<FeedEvent>()
            if (results != null) {
                if (results.isSuccessful) {
                    // Removing Loading and any earlier NoResults first keeps a repeated search
                    // from stacking "no results" rows.
                    val resultsItems = results.body()!!.results
                    val oldState = _events.value
                    if (oldState != null) {
                        val newList = oldState.toMutableList()
                        newList
                            .removeAll { it is Loading || it is NoResults }
                        // An empty reply adds one NoResults row. A non-empty reply adds a Header
                        // followed by one OnlineResults per item.
                        if (resultsItems.isEmpty()) {
                            val res = R.string.no_results_found_online
                            newList.add(NoResults(res))
                        } else {
                            val res = R.string.results_found_online
                            newList.add(Header(res))
                            val mapped = resultsItems.map { result: OnlineSearchSingleResult ->
                                OnlineResults(result)
                            }
                            newList.addAll(mapped)
                        }

                        newState.addAll(newList)
                    }
                } else {
                    // A non-success HTTP status takes away Loading and adds a spacer, the same as
                    // a thrown request.
                    val oldState = _events.value
                    if (oldState != null) {
                        newState.addAll(oldState)
                        newState
                            .removeAll { it is Loading }
                        newState.add(ResultsSpacer.INSTANCE)
                    }
                }
            } else {
                // The request failed.
                val oldState = _events.value
                if (oldState != null) {
                    newState.addAll(oldState)
                    newState
                        .removeAll { it is Loading }
                    newState.add(ResultsSpacer.INSTANCE)
                }
            }
            // LiveData.value may only be set on the main thread.
            withContext(Dispatchers.Main) {
                _events.value = newState
            }
        }
    }

    // The search screen's calls (SearchFeedsConsumer): the local search as the query changes, the
    // online search once it is submitted, and the subscribe switch of a recommended feed.

    private var lastQuery = ""

    /**
     * The local search runs only when the trimmed text changes, so a submit of unchanged text
     * skips it. The online search runs only on submit with non-blank text.
     */
    fun updateQueryText(query: CharSequence, isSubmitted: Boolean) {
        val text = query.toString().trim()
        if (text != lastQuery) {
            search(text)
        }
        if (isSubmitted && text.isNotEmpty()) {
            searchOnline(text)
        }
    }

    /** Lists the app's own sources that match the query: assistants, local news, Reddit, Substack, recommended feeds. */
    fun search(query: CharSequence) {
        // Trimming here and in updateQueryText keeps lastQuery comparable with the check in
        // searchOnline.
        val text = query.toString().trim()
        lastQuery = text
        val sources = sourcesList
        if (text.isEmpty() || sources == null) {
            _events.value = emptyList()
            return
        }
        // Underscores in the enum name become spaces, so a constant named A_B would match the
        // query "a b".
        val assistants: List<FeedEvent> = FeedSource.values()
            .filter { it.name.replace('_', ' ').contains(text, ignoreCase = true) }
            .map { app.search.state.AssistantResult(it) }
        val countrySources: List<FeedEvent> = sources.countrySources
            .filter { app.search.state.QueryFilter(text, 3).test(it) }
            .map { app.search.state.CountrySources(it) }
        val newsletters: List<FeedEvent> = sources.newsFeeds
            .filter { app.search.state.QueryFilter(text, 4).test(it) }
            .map { app.search.state.NewsLetterSources(it) }
        val subreddits: List<FeedEvent> = sources.newsLetters
            .filter { app.search.state.QueryFilter(text, 0).test(it) }
            .map { app.search.state.RedditSources(it) }
        // Each matching recommended feed keeps the id of its category, which DefaultFeeds carries
        // for the subscribe switch.
        val feeds: List<FeedEvent> = sources.categoryAndFeeds.flatMap { category ->
            category.feeds.filter { it.matches(text) }.map { app.search.state.DefaultFeeds(it, category.id) }
        }
        // The merged list replaces any earlier results, including online ones.
        _events.value = app.search.state.ResultsMerger<List<FeedEvent>, List<FeedEvent>, List<FeedEvent>,
            List<FeedEvent>, List<FeedEvent>, List<FeedEvent>>()
            .merge(feeds, countrySources, assistants, newsletters, subreddits)
    }

    /** Subscribes to, or unsubscribes from, a recommended feed of the results. */
    fun updateFeed(event: app.search.state.DefaultFeeds) {
        // Runs on the IO dispatcher, so the work done by updateFeed stays off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            app.search.state.updateFeed(event, this@SearchFeedsViewModel)
        }
    }
}
