/*
 * Hosts a search screen with two result lists, articles and saved articles, that take turns in one
 * RecyclerView and share one SearchViewModel. onViewCreated builds both adapters from the injected
 * preferences, then wires everything together. Adapter click streams lead to opening or saving
 * articles. The view model's LiveData and Rx streams push list contents, scroll targets, filter
 * badge counts and toasts back into the views. Tab selections and debounced query text flow back
 * into the view model. injectMembers has to run before onViewCreated, because the lateinit
 * preference and link fields are read there and in openArticle.
 */
package app.search.handlers

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SearchView
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textview.MaterialTextView
import com.jakewharton.rxbinding3.appcompat.queryTextChanges
import com.dradedex.mrga.feature.preview.ArticlePreviewActivity
import com.dradedex.mrga.feature.search.SearchViewModel
import com.dradedex.mrga.feature.util.RecyclerViewScrollPager
import com.dradedex.mrga.feature.util.stickyheaders.StickyLayoutManager
import com.dradedex.plenary.R
import app.articles.ArticleView
import app.dispatch.ScrollEndHandler
import links.LinkManagerFactory
import com.f2prateek.rx.preferences3.RxSharedPreferences as RxPreferences
import app.saved.bindSavedArticleSettings
import app.saved.list.ClickListener
import app.saved.list.SavedArticlesAdapter
import app.saved.list.SavedArticlesEventObserver
import com.dradedex.mrga.feature.savedarticles.SavedArticlesViewModel
import saveoptions.SaveArticleOptionsFragment
import saveoptions.SaveMode
import app.saved.readSavedArticleSettings
import app.util5.ArticleHelpers.bindPreferences
import app.util5.ArticleHelpers.createArticleSettings
import app.util5.ArticleHelpers.getExternalDomains
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.rxkotlin.plusAssign
import java.util.concurrent.TimeUnit

/**
 * Also receives save-option choices through SaveArticleOptionsFragment.Listener, because the
 * long-press save path creates that dialog with this fragment as its listener.
 */
class SearchFragment : HiltFragmentBase(), SaveArticleOptionsFragment.Listener {

    /**
     * The articles list's adapter; it is also handed to StickyLayoutManager, so it must exist
     * before that manager is built.
     */
    private lateinit var adapter: SearchArticlesAdapter
    /**
     * The saved-articles list's adapter, always shown with linearLayoutManager.
     */
    private lateinit var savedArticlesAdapter: SavedArticlesAdapter
    private lateinit var rxPreferences: RxPreferences
    private lateinit var prefs: SharedPreferences
    private lateinit var linkManagerFactory: LinkManagerFactory
    /**
     * Each list has its own layout manager, and showResultsList always swaps the manager and the
     * adapter together, so one list is never laid out by the other's manager.
     */
    private lateinit var stickyLayoutManager: StickyLayoutManager
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Scoped to this fragment through the viewModels delegate, which creates the instance lazily
     * on first access.
     */
    private val viewModel by viewModels<SearchViewModel>()

    /** What the DI graph hands in (the fields stay private): the Rx and default preferences and the link opener. */
    fun injectMembers(rxPreferences: RxPreferences, prefs: SharedPreferences, linkManagerFactory: LinkManagerFactory) {
        this.rxPreferences = rxPreferences
        this.prefs = prefs
        this.linkManagerFactory = linkManagerFactory
    }

    companion object {
        /**
         * Lowest scroll position the feedPositionState handler will target. A requested position
         * below it scrolls to this position instead.
         */
        private const val defaultRank = 0
    }

    /**
     * Public read-only access to the fragment-scoped view model, so code handed this fragment can
     * reach it.
     */
    val searchViewModel: SearchViewModel
        get() = viewModel

    /**
     * Chooses between the external link handler and the in-app preview. When the base activity is
     * ready and the article's domain is in the list from getExternalDomains, the link manager
     * builds an intent for the article link, titled with the article title. Otherwise the preview
     * opens with the ids of all loaded results in order, plus the tapped position. For example, a
     * matching domain while isBaseActivityReady() is false still goes to the preview.
     */
    private fun openArticle(
        result: ArticleView,
        position: Int,
        feedItemsOrder: List<String>
    ) {
        val externalDomainPatterns = getExternalDomains(rxPreferences)
        val intent = if (isBaseActivityReady() && externalDomainPatterns.contains(result.domain)) {
            linkManagerFactory.createFragment(requireActivity(), result.link)
                .toIntent(result.title)
        } else {
            ArticlePreviewActivity.createIntent(
                context = requireContext(),
                feedItemsOrder = feedItemsOrder,
                openedFromPosition = position
            )
        }
        startActivity(intent)
    }

    /**
     * Totals the entries of every list in filterOptions. For example, lists of sizes 2 and 3 show
     * "5", and a total of 0 hides the badge. The filterChangeSubject handler below writes the same
     * tvCount view, so the last writer wins.
     */
    private fun updateResultCount() {
        val count = searchViewModel.filterOptions.values.flatten().size
        with(requireView().findViewById<MaterialTextView>(R.id.tvCount)) {
            if (count > 0) {
                text = "$count"
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }

    /**
     * Maps a tab position to its list. The saved-articles ordinal picks the linear manager with
     * the saved adapter; any other value, including -1, picks the sticky manager with the articles
     * adapter.
     */
    private fun showResultsList(position: Int) {
        requireView().findViewById<RecyclerView>(R.id.rvSearchResults).run {
            val (manager, list) = if (position == SearchViewModel.SearchSource.SavedArticles.ordinal) {
                linearLayoutManager to savedArticlesAdapter
            } else {
                stickyLayoutManager to this@SearchFragment.adapter
            }
            // The identity check skips the swap when the wanted list is already attached, so
            // repeated position emissions don't reassign the manager and adapter and rebuild the
            // list.
            if (adapter !== list) {
                layoutManager = manager
                adapter = list
            }
        }
    }

    override fun onSaveOptionChanged(articleId: Int, saveArticle: Boolean, option: SaveMode) {
        // Only SaveMode.SaveWithMedia sets forceDownload; every other option saves without it.
        searchViewModel.onSaveClick(saveArticle, articleId, option == SaveMode.SaveWithMedia)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_search, container, false)
    }

    /**
     * When the fragment becomes visible again, this focuses the search box and asks for the soft
     * keyboard. It returns early when the fragment is not added, because requireActivity would
     * throw then. Any exception from the input method request is caught and ignored, so a failure
     * only means the keyboard does not appear.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!isAdded) {
            return
        }
        view?.findViewById<SearchView>(R.id.search)?.let { searchView ->
            if (!hidden) {
                searchView.requestFocus()
                val activity = requireActivity()

                try {
                    val inputManager =
                        activity.getSystemService(
                            Context.INPUT_METHOD_SERVICE
                        ) as InputMethodManager
                    inputManager.toggleSoftInput(
                        InputMethodManager.SHOW_IMPLICIT,
                        0
                    )
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Order matters here. Both adapters must exist before the layout managers that take them and
     * before showResultsList. All lists and observers are set up before the search query stream is
     * bound.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        requireView().findViewById<TabLayout>(R.id.tlSearchResultsTabs).run {
            val articlesTab = newTab().apply {
                text = "Articles"
            }

            // tabCount == 0 is true only for the first tab added, so Articles starts selected. Tab
            // positions index SearchSource.values(), so this tab order must match that enum's
            // order.
            addTab(articlesTab, tabCount == 0)
        }

        requireView().findViewById<TabLayout>(R.id.tlSearchResultsTabs).run {
            val savedTab = newTab().apply {
                text = "Saved articles"
            }

            // Added second, so it lands at position 1 and is not selected at first, because
            // tabCount is already 1 here.
            addTab(savedTab, tabCount == 0)
        }

        val articleListSettings = createArticleSettings(rxPreferences)
        adapter = SearchArticlesAdapter(disposables, articleListSettings)
        // bindPreferences is given the same disposables as the adapter, so whatever it subscribes
        // is disposed along with the fragment's other subscriptions.
        bindPreferences(rxPreferences, disposables, adapter, null)
        val savedArticleListSettings = rxPreferences.readSavedArticleSettings()
        // The saved results use list mode with removal disabled.
        savedArticlesAdapter = SavedArticlesAdapter(
            viewMode = "list",
            settings = savedArticleListSettings,
            disposables = disposables,
            enableRemovingSaved = false,
            prefs = prefs,
            null
        )
        bindSavedArticleSettings(rxPreferences, disposables, savedArticlesAdapter, null)

        stickyLayoutManager = StickyLayoutManager(context, adapter, adapter)
        linearLayoutManager = LinearLayoutManager(context)
        // Sticky headers are drawn without elevation
        stickyLayoutManager.elevateHeaders(false)
        // The results list shows the picked tab's list: the articles' results (with sticky headers) or the saved articles'
        showResultsList(SearchViewModel.SearchSource.Feed.ordinal)
        // A null position maps to -1, which never equals the saved-articles ordinal, so the
        // articles list is shown.
        searchViewModel.feedPosition.observe(viewLifecycleOwner) { position -> showResultsList(position ?: -1) }

        // Refresh clicks re-dispatch a click on the row's own view. Row clicks open the article,
        // using its rank as the start position and the ids of every loaded article in adapter
        // order. Save clicks either open the options dialog or toggle saving directly.
        disposables += adapter.clicks.subscribe(
            { articleView ->
                when (articleView) {
                    is ArticleView.ClickRefresh -> {
                        articleView.itemView.performClick()
                    }
                    is ArticleView.ClickListRow -> {
                        requireView().findViewById<RecyclerView>(R.id.rvSearchResults).run {
                            openArticle(
                                result = articleView.articleView,
                                position = articleView.articleView.rank,
                                feedItemsOrder = this@SearchFragment.adapter.mArticlesData.map { article ->
                                    article.articleId.toString()
                                }
                            )
                        }
                    }
                    is ArticleView.ClickSave -> {
                        // A long press shows the options dialog and then returns from the
                        // subscribe lambda, so the direct onSaveClick below runs only for a short
                        // press.
                        if (articleView.longClick) {
                            SaveArticleOptionsFragment.newInstance(
                                this,
                                articleView.articleView.articleId,
                                articleView.articleView.title,
                                articleView.articleView.feedId,
                            )
                                .show(
                                    childFragmentManager,
                                    null
                                )
                                .run {
                                    return@subscribe
                                }
                        }
                        searchViewModel.onSaveClick(
                            isChecked = articleView.isSaved,
                            articleId = articleView.articleView.articleId,
                            forceDownload = articleView.forceDownload
                        )
                    }
                    is ArticleView.ClickTag -> Unit
                }
            },
            Functions.ON_ERROR_MISSING,
            Functions.EMPTY_ACTION,
            Functions.emptyConsumer()
        )

        // Same routing as the articles list, except that save clicks have no long-press dialog and
        // always toggle saving directly.
        disposables += savedArticlesAdapter.clicks.subscribe(
            { articleView ->
                when (articleView) {
                    is ArticleView.ClickRefresh -> {
                        articleView.itemView.performClick()
                    }
                    is ArticleView.ClickListRow -> {
                        // opens the saved article as the Saved tab does (its rank is its position among the saved results)
                        SavedArticlesEventObserver(this).accept(
                            SavedArticlesViewModel.route(savedArticlesAdapter.currentList[articleView.articleView.rank])
                        )
                    }
                    is ArticleView.ClickSave -> {
                        // Saves from the saved-articles list go to the same view model call as the
                        // articles list, with the row's own save state and download flag.
                        searchViewModel.onSaveClick(
                            isChecked = articleView.isSaved,
                            articleId = articleView.articleView.articleId,
                            forceDownload = articleView.forceDownload
                        )
                    }
                    is ArticleView.ClickTag -> Unit
                }
            },
            Functions.ON_ERROR_MISSING,
            Functions.EMPTY_ACTION,
            Functions.emptyConsumer()
        )

        disposables += searchViewModel.refreshSubject.subscribe(
            {
            },
            Functions.ON_ERROR_MISSING,
            Functions.EMPTY_ACTION,
            Functions.emptyConsumer()
        )

        // Moved to the main thread before the toast, because Toast has to be created on a thread
        // with a Looper.
        disposables += searchViewModel.messageResId
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { messageResId ->
                    Toast.makeText(requireContext(), getString(messageResId), Toast.LENGTH_LONG).show()
                },
                Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION,
                Functions.emptyConsumer()
            )

        // Data and Empty both stop the pull-to-refresh spinner, and Empty submits an empty list so
        // old results disappear. Loading leaves both the list and the spinner as they are.
        searchViewModel.feedViewState.observe(viewLifecycleOwner) { viewState ->
            when (viewState) {
                is SearchViewModel.SearchViewModelViewState.Loading -> Unit
                is SearchViewModel.SearchViewModelViewState.Data -> {
                    adapter.submitList(viewState.items)
                    requireView().findViewById<SwipeRefreshLayout>(R.id.srlRefreshFeed).isRefreshing =
                        false
                }
                is SearchViewModel.SearchViewModelViewState.Empty -> {
                    adapter.submitList(emptyList())
                    requireView().findViewById<SwipeRefreshLayout>(R.id.srlRefreshFeed).isRefreshing =
                        false
                }
            }
        }

        // Mirrors the articles observer for the saved list, without touching the refresh spinner.
        searchViewModel.savedViewState.observe(viewLifecycleOwner) { viewState ->
            when (viewState) {
                is SearchViewModel.SavedViewModelViewState.Loading -> Unit
                is SearchViewModel.SavedViewModelViewState.Data -> {
                    savedArticlesAdapter.submitList(viewState.items)
                }
                is SearchViewModel.SavedViewModelViewState.Empty -> {
                    savedArticlesAdapter.submitList(emptyList())
                }
            }
        }

        // Only Data states refresh the badge; any other state keeps the last count shown.
        searchViewModel.filterViewState.observe(viewLifecycleOwner) { filterState ->

            when (filterState) {
                is SearchViewModel.FilterViewModelSearchState.Data -> {
                    updateResultCount()
                }
                else -> Unit
            }
        }

        // The target position is compared with the first visible row. When the target is above, a
        // laid-out target view gets a smooth scroll and position 0 gets an instant jump. Any other
        // target gets a jump first, then a smooth scroll after the next pre-draw, to avoid a long
        // animated scroll. When the target is below, it gets a smooth scroll. Equal positions do
        // nothing.
        searchViewModel.feedPositionState.observe(viewLifecycleOwner) { data ->
            when (data) {
                is SearchViewModel.SearchViewState.Data -> {
                    val visibleUnfilteredPosition =
                        stickyLayoutManager.findFirstVisibleItemPosition()
                    when {
                        visibleUnfilteredPosition > data.position -> {
                            val scrollTo =
                                stickyLayoutManager.findViewByPosition(data.position)
                            when {
                                scrollTo != null -> {
                                    requireView().findViewById<RecyclerView>(R.id.rvSearchResults)
                                        .smoothScrollToPosition(data.position)
                                }
                                data.position == 0 -> {
                                    requireView().findViewById<RecyclerView>(R.id.rvSearchResults)
                                        .scrollToPosition(data.position)
                                }
                                else -> {
                                    requireView().findViewById<RecyclerView>(R.id.rvSearchResults)
                                        .run {
                                            scrollToPosition(data.position)
                                            doOnPreDraw {
                                                smoothScrollToPosition(data.position)
                                            }
                                        }
                                }
                            }
                        }
                        // Reached only when the first branch failed, so the first visible position
                        // is not above the target. For example, a first visible position of -1
                        // with a target of -1 scrolls to 0.
                        data.position < defaultRank -> {
                            requireView().findViewById<RecyclerView>(R.id.rvSearchResults)
                                .smoothScrollToPosition(defaultRank)
                        }
                        visibleUnfilteredPosition < data.position -> {
                            requireView().findViewById<RecyclerView>(R.id.rvSearchResults)
                                .smoothScrollToPosition(data.position)
                        }
                    }
                }
                else -> Unit
            }
        }

        requireView().findViewById<TabLayout>(R.id.tlSearchResultsTabs).apply {
            addOnTabSelectedListener(
                object : TabLayout.OnTabSelectedListener {
                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {
                    }

                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        tab?.let {
                            // The tab position is used directly as a SearchSource ordinal; a
                            // position outside the enum would throw. Reselecting or unselecting a
                            // tab does nothing.
                            searchViewModel.sourceSubject.onNext(SearchViewModel.SearchSource.values()[it.position])
                        }
                    }
                }
            )
        }

        requireView()
            .findViewById<AppCompatImageView>(R.id.ivFilter).apply {
            setOnClickListener(ClickListener(this@SearchFragment))
        }

        // The filter button hands the filter groups on here: the filter sheet shows them
        disposables += searchViewModel.filterChangeSubject.subscribe { selection ->
            if (isVisible && !isDetached) {
                // The selection is posted on the event bus before show() is called. The isVisible
                // and isDetached check keeps a hidden or detached fragment from opening the sheet.
                app.ui.EventBus.bus.onNext(app.ui.SourceEvent(selection))
                SearchFilterSelectionFragment().show(parentFragmentManager, SearchFilterSelectionFragment::class.java.name)
            }
        }

        // When the emitted selection's countString is "0", the badge is hidden. Otherwise the
        // badge counts options whose countString is not "0" across all filterOptionGroups. For
        // example, groups a:[3,0] and b:[1] give 2.
        disposables += searchViewModel.filterChangeSubject
            .subscribe(
                { selectedTag ->
                    if (selectedTag.countString != "0") {
                        val nonZeroFilter = searchViewModel.filterOptionGroups.flatMap { group ->
                            group.value
                                .filter { it.countString != "0" }
                                .map { group.key to it }
                        }.count()

                        requireView().findViewById<MaterialTextView>(R.id.tvCount).apply {
                            text = "$nonZeroFilter"
                            visibility = View.VISIBLE
                        }
                    } else {
                        requireView().findViewById<MaterialTextView>(R.id.tvCount).apply {
                            text = ""
                            visibility = View.GONE
                        }
                    }
                },
                Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION,
                Functions.emptyConsumer()
            )

        // Each emitted index marks that row of the articles adapter as pending a save.
        // savedPositions below clears the mark for the same index.
        disposables += searchViewModel.pendingSaves
            .subscribe(
                { viewEvent ->
                    adapter.setPendingSave(
                        index = viewEvent,
                        isPending = true
                    )
                },
                Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION,
                Functions.emptyConsumer()
            )

        disposables += searchViewModel.messageText
            .subscribe(
                { messageText ->
                    Toast.makeText(
                        context,
                        messageText,
                        Toast.LENGTH_LONG
                    ).show()
                },
                Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION,
                Functions.emptyConsumer()
            )

        disposables += searchViewModel.savedPositions
            .subscribe(
                { position ->
                    adapter.setPendingSave(
                        index = position,
                        isPending = false
                    )
                    // The "Saved" payload lets the row rebind as a partial update instead of a
                    // full rebind.
                    adapter.notifyItemChanged(
                        position,
                        "Saved"
                    )
                },
                Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION,
                Functions.emptyConsumer()
            )

        // skip(1) drops the current query that queryTextChanges emits when subscribed. debounce
        // waits 300 ms after the last change, so typing "abc" quickly sends one query instead of
        // three.
        searchViewModel.bindSearchQueries(
            requireView().findViewById<SearchView>(R.id.search)
                .queryTextChanges()
                .skip(1)
                .debounce(300, TimeUnit.MILLISECONDS)
        )

        // The list is looked up through a lambda, so the pager reads the current view each time
        // instead of holding one instance.
        RecyclerViewScrollPager(
            lifecycleOwner = this,
            getRecyclerView = { requireView().findViewById(R.id.rvSearchResults) },
            scrollEndHandler = ScrollEndHandler(this)
        )
    }
}
