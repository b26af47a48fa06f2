/*
 * Shows a paged list of articles for one feed type, optionally narrowed to a category or feed, in
 * a list or grid layout chosen by a preference, with All, Unread and Favorite filter tabs. Most
 * streams (view-model events, preference changes, load states, scroll events) reach onEvent
 * through an ArticlesEventConsumer built with a number, and that number picks the handling. Row
 * actions from either adapter come in as events 9 and 10 and go to handleEvent. handleEvent calls
 * the view model or opens sheets whose choices return through onSaveOptionSelected and
 * onActionSelected. The lifecycle order matters: onCreate reads the arguments, onViewCreated
 * builds both adapters, and onActivityCreated configures the view model and starts paging for the
 * current filter.
 */
package app.articles

import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.f2prateek.rx.preferences3.RxSharedPreferences
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jakewharton.rxbinding3.recyclerview.scrollEvents
import com.jakewharton.rxbinding3.view.scrollChangeEvents
import com.jakewharton.rxrelay2.PublishRelay
import com.nambimobile.widgets.efab.ExpandableFab
import com.dradedex.mrga.feature.downloader.DownloaderService
import com.dradedex.mrga.feature.feed.articles.ArticleFeedType
import com.dradedex.mrga.feature.feed.articles.ArticlesViewModel
import com.dradedex.mrga.feature.preview.ArticlePreviewActivity
import com.dradedex.mrga.feature.singlefeed.SingleFeedActivity
import com.dradedex.mrga.feature.util.SegmentedControl
import com.dradedex.mrga.feature.youtube.PipVideoActivity
import com.dradedex.mrga.sync.SyncService
import com.dradedex.plenary.R
import com.dradedex.plenary.databinding.FragmentSingleFeedBinding
import com.stfalcon.imageviewer.StfalconImageViewer
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import app.feed.backup.FeedFragment
import app.callbacks.ArticleOption
import app.lorveto.LorveToFragment
import saveoptions.SaveArticleOptionsFragment
import saveoptions.SaveMode
import app.feed.holder.FeedAction as ArticleAction
import links.LinkManagerFactory
import app.util5.ArticleHelpers
import feature.view.widgets.UiUtils
import feature.view.widgets.ImageOverlayView
import data.WidgetConfigurationStore
import app.query.ArticleQuery
import app.selection.ArticleSelectionObserver
import app.images.ViewerImageLoader
import app.overlay.OverlayClickListener
import app.display.Dimens
import app.layout.LayoutUtils
import app.predicates.FlagPredicate
import app.mappers.ScrollRangeMapper
import app.functions.Converters
import app.functions.Mappers
import app.functions.Operators
import app.functions.Predicates

/**
 * Hosts the article list and listens to the option sheet and the save-options sheet. Both sheets
 * hand back a position that indexes into the active adapter, or -1 for the current selection.
 */
@AndroidEntryPoint
class ArticleListFragment : HiltFragment(), LorveToFragment.ActionListener,
    SaveArticleOptionsFragment.Listener {

    /**
     * Read directly for one-off values: the default tab, the mark-on-scroll flag, and the values
     * passed to the adapters and the video intent.
     */
    @Inject
    lateinit var prefs: SharedPreferences

    /**
     * Each asObservable subscription emits the stored value on subscribe and again on every
     * change. Layout, swipe and adapter settings are therefore applied at once and then kept in
     * step.
     */
    @Inject
    lateinit var rxPreferences: RxSharedPreferences

    /**
     * Used only by the swipe callback built in onViewCreated.
     */
    @Inject
    lateinit var prefsHelper: WidgetConfigurationStore

    /**
     * Builds the intents for links opened outside the preview screen. These are OpenLink actions
     * and articles whose domain is in the external-domain set.
     */
    @Inject
    lateinit var linkManagerFactory: LinkManagerFactory

    /**
     * A null factory producer makes the lazy use the fragment's default factory. The store comes
     * from ViewModelStoreProvider wrapping this fragment.
     */
    val viewModel: ArticlesViewModel by createViewModelLazy(
        ArticlesViewModel::class,
        ViewModelStoreProvider(FragmentProvider(this)),
        null
    )
    /**
     * Set only in onCreate from the TYPE argument. Every later lifecycle step reads it, so the
     * fragment must be created with that argument.
     */
    lateinit var type: ArticleFeedType
    /**
     * The mark-read-on-scroll stream, live only between onStart and onStop.
     */
    private var subscription: Disposable? = null
    /**
     * -1 when no category was given; passed unchanged to viewModel.setup, as is feedId.
     */
    @JvmField var categoryId: Long = -1L
    @JvmField var feedId: Long = -1L

    /**
     * Both adapters push their refresh states here, so one pipeline handles refresh completion
     * whichever layout is showing.
     */
    private val refreshStates = PublishRelay.create<LoadState>()
    /**
     * Receives append states only while refresh is not Loading (see the load-state listeners).
     */
    private val appendStates = PublishRelay.create<LoadState>()

    /**
     * Serves the linear layout; gridAdapter serves the grid. Only the one matching the current
     * layout manager is attached to the RecyclerView.
     */
    lateinit var adapter: ArticlesAdapter
    lateinit var gridAdapter: ArticlesAdapter
    /**
     * Set in onCreateView. onEvent and the item provider given to viewModel.setup check it for
     * null before touching views, because binding throws while it is null.
     */
    private var _binding: FragmentSingleFeedBinding? = null
    val binding get() = _binding!!

    /**
     * If arguments are missing, type stays uninitialised and the first later read of it throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            type = ArticleFeedType.valueOf(args.getString(Keys.TYPE)!!)
            // -1 stands for "not given" for both ids.
            categoryId = args.getLong(Keys.CATEGORY_ID, -1L)
            feedId = args.getLong(Keys.FEED_ID, -1L)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        return FragmentSingleFeedBinding.inflate(inflater, container, false).also {
            _binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The preference stores the tab index as a string. The default "1" selects Unread, since
        // the tabs below are All=0, Unread=1, Favorite=2. A non-numeric value makes parseInt
        // throw.
        val defaultTab = Integer.parseInt(prefs.getString("feed_default_filter", "1")!!)
        // Tab order must match the position-to-Filter mapping in onTabReselected and the index
        // lookups in onEvent cases 6 and 14.
        binding.sgTopOptions.run {
            setTabs(
                listOf(
                    SegmentedControl.Tab(getString(R.string.all)),
                    SegmentedControl.Tab(getString(R.string.unread)),
                    SegmentedControl.Tab(getString(R.string.favorite))
                ), defaultTab
            )
        }

        // The first emission is the value already applied above
        disposables += rxPreferences.getString("feed_default_filter", "1").asObservable()
            .skip(1)
            .map(Converters.filterIndex)
            .subscribe(ArticlesEventConsumer(this, 14))
        // Errors show a generic toast (case 15). Notices carry a string resource id that case 16
        // shows as a toast.
        disposables += viewModel.errors.subscribe(ArticlesEventConsumer(this, 15))
        disposables += viewModel.notices.subscribe(ArticlesEventConsumer(this, 16))
        // the articles to save are downloaded by the downloader service (the first commit's ArticlesFragmentObserver, case 11)
        disposables += viewModel.pendingSaves.subscribe { requests ->
            if (isAdded) DownloaderService.start(requireContext(), requests.map { it.toDownloadInput() }.toMutableList())
        }

        UiUtils.getSelectedItemColor(requireContext(), android.R.attr.textColor)
        UiUtils.getSelectedItemColor(requireContext(), R.attr.colorOnSecondary)

        // One settings object is shared by both adapters, so list and grid render the same
        // options.
        val settings = ArticleHelpers.createArticleSettings(rxPreferences)

        // The boolean is false only for TYPE_SINGLE_FEED lists. The two adapters differ otherwise
        // only in the "list" and "grid" tag.
        adapter = ArticlesAdapter(settings, type != ArticleFeedType.TYPE_SINGLE_FEED, "list", prefs)
        gridAdapter = ArticlesAdapter(settings, type != ArticleFeedType.TYPE_SINGLE_FEED, "grid", prefs)

        // Built once and configured by the three preference subscriptions below: consumer 0 gets
        // the enabled flag, 1 the left action and 2 the right action.
        val swipeCallback = SwipeActionCallback(
            ArticleAdapterProvider(this),
            requireContext(),
            prefsHelper
        )

        // Attached once to the RecyclerView, so it keeps working when the layout and adapter are
        // swapped later.
        ItemTouchHelper(swipeCallback).attachToRecyclerView(binding.rvArticles)

        // Swiping is off by default. Both actions default to "0" before mapping.
        disposables += rxPreferences.getBoolean("swipe_enabled", false).asObservable()
            .subscribe(SwipeSettingConsumer(swipeCallback, 0))
        disposables += rxPreferences.getString("left_swipe_action", "0").asObservable()
            .map(Operators.leftSwipeAction)
            .subscribe(SwipeSettingConsumer(swipeCallback, 1))
        disposables += rxPreferences.getString("right_swipe_action", "0").asObservable()
            .map(Mappers.rightSwipeAction)
            .subscribe(SwipeSettingConsumer(swipeCallback, 2))

        binding.srlArticles.run {
            setDistanceToTriggerSync(36)
            setSlingshotDistance(Dimens.dpToPx(36f).toInt())
            setColorSchemeColors(UiUtils.getSelectedItemColor(requireContext(), R.attr.colorAccent))
        }

        // The first two refresh states are dropped. Later ones that pass the predicate reach case
        // 17, which stops the spinner and tells the view model whether the active adapter is
        // empty.
        disposables += refreshStates.skip(2)
            .filter(ArticlesRefreshListener(this, 2))
            .subscribe(ArticlesEventConsumer(this, 17))
        // Append states that pass the predicate reach case 18, which shows a toast only for
        // LoadState.Error.
        disposables += appendStates
            .filter(ArticlesRefreshListener(this, 3))
            .subscribe(ArticlesEventConsumer(this, 18))

        // Refresh is forwarded on every change, but append only once refresh has left Loading. An
        // append state seen during a full reload therefore never reaches case 18.
        adapter.addLoadStateListener { loadState ->
            refreshStates.accept(loadState.refresh)
            if (loadState.refresh != LoadState.Loading) {
                appendStates.accept(loadState.append)
            }
        }

        // Selection changes that pass the predicate show the action bar through case 19, on the
        // main thread.
        disposables += viewModel.selectionChanges
            .filter(Predicates.selectionChanged)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ArticlesEventConsumer(this, 19))
        // Refresh requests reload the active adapter (case 8).
        disposables += viewModel.refreshRequests
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ArticlesEventConsumer(this, 8))

        // Same forwarding as the list adapter, so whichever adapter is attached drives the shared
        // relays.
        gridAdapter.addLoadStateListener { loadState ->
            refreshStates.accept(loadState.refresh)
            if (loadState.refresh != LoadState.Loading) {
                appendStates.accept(loadState.append)
            }
        }

        binding.srlArticles.setOnRefreshListener(ArticlesRefreshListener(this, 1))

        // The list adapter is attached first. The layout preference subscription further down may
        // replace it with the grid adapter.
        binding.rvArticles.adapter = adapter

        // Cases 9 and 10 share one branch, so both adapters' row actions go to handleEvent.
        disposables += adapter.actions.subscribe(ArticlesEventConsumer(this, 9))
        disposables += gridAdapter.actions.subscribe(ArticlesEventConsumer(this, 10))

        // Selecting a tab only scrolls to the top; the filter itself is changed in
        // onTabReselected.
        binding.sgTopOptions.setOnTabSelectedListener(object : SegmentedControl.TabSelectionListener {
            override fun onTabSelected(position: Int) {
                val layoutManager = binding.rvArticles.layoutManager
                // GridLayoutManager extends LinearLayoutManager, so this covers both layouts. Far
                // down the list, for example with the first fully visible row at 45, it jumps. At
                // 10 it smooth-scrolls.
                if (layoutManager is LinearLayoutManager && layoutManager.findFirstCompletelyVisibleItemPosition() > 30) {
                    binding.rvArticles.scrollToPosition(0)
                } else {
                    binding.rvArticles.smoothScrollToPosition(0)
                }
            }

            // Stops any fling, expands the app bar of whichever host holds the list, and clears
            // the selection. It then applies the filter for the position.
            override fun onTabReselected(position: Int) {
                if (!isAdded) return
                binding.rvArticles.stopScroll()
                val parent = parentFragment
                if (parent is FeedFragment) {
                    parent.expandAppBar()
                }
                val activity = requireActivity()
                if (activity is SingleFeedActivity) {
                    activity.findViewById<AppBarLayout>(R.id.appBarLayout).setExpanded(true, true)
                }
                viewModel.clearSelection()

                // A position other than 0 to 2 returns after the clearing steps but before
                // setFilter.
                val filter = when (position) {
                    0 -> ArticlesViewModel.Filter.All
                    1 -> ArticlesViewModel.Filter.Unread
                    2 -> ArticlesViewModel.Filter.Favorite
                    else -> return
                }
                viewModel.setFilter(filter)
            }
        })

        // Binds display preferences to both adapters, with the subscriptions added to the shared
        // disposables.
        ArticleHelpers.bindPreferences(rxPreferences, disposables, adapter, gridAdapter)

        // Both layout managers are built once and reused. ArticleLayoutConsumer picks between them
        // on each article_list_type emission.
        val spanCount = LayoutUtils.getSpanCount(resources)
        val gridLayoutManager = GridLayoutManager(requireContext(), spanCount)
        val listLayoutManager = LinearLayoutManager(requireContext())

        disposables += rxPreferences.getString("article_list_type", "").asObservable()
            .subscribe(ArticleLayoutConsumer(this, gridLayoutManager, listLayoutManager))
        // emptyState feeds case 11, which shows the filter's empty message or hides it.
        // loadingState drives the spinner through case 12.
        disposables += viewModel.emptyState.subscribe(ArticlesEventConsumer(this, 11))
        disposables += viewModel.loadingState.subscribe(ArticlesEventConsumer(this, 12))
        // Only a Completed sync state matters here: case 13 then stops the spinner and reloads the
        // active adapter.
        disposables += SyncService.syncStatus
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ArticlesEventConsumer(this, 13))
    }

    /**
     * Runs after onViewCreated, so the binding and both adapters exist when the streams below
     * start.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observed with the view's lifecycle, so updates stop once the view is destroyed.
        viewModel.selection.observe(viewLifecycleOwner, ArticleSelectionObserver(this))

        // Each update is a list of row positions that case 0 rebinds one by one.
        disposables += viewModel.listUpdates.observeOn(AndroidSchedulers.mainThread())
            .subscribe(ArticlesEventConsumer(this, 0))
        // These events carry an article link. Case 1 finds that article and asks whether to remove
        // it from saved.
        disposables += viewModel.toastMessages.observeOn(AndroidSchedulers.mainThread())
            .subscribe(ArticlesEventConsumer(this, 1))
        // Carries a link; case 2 rebinds that article's row if it is still in the list.
        disposables += viewModel.openEvents.observeOn(AndroidSchedulers.mainThread())
            .subscribe(ArticlesEventConsumer(this, 2))
        // Delete events reload the whole active adapter (case 3).
        disposables += viewModel.deleteEvents.observeOn(AndroidSchedulers.mainThread())
            .subscribe(ArticlesEventConsumer(this, 3))
        // Emits the selected positions, which case 4 applies to every row's selected flag and also
        // stores.
        disposables += viewModel.positionChanges.observeOn(AndroidSchedulers.mainThread())
            .subscribe(ArticlesEventConsumer(this, 4))
        // a new page comes with its rows unmarked: they take the selected positions again
        adapter.addOnPagesUpdatedListener { onEvent(4, selectedPositions) }
        // After a new page arrives, the last stored selection is applied again to the grid's rows,
        // as it is for the list above.
        gridAdapter.addOnPagesUpdatedListener { onEvent(4, selectedPositions) }

        // Single-feed lists use the Default sort and all others use Newest. The sort is set before
        // setup so the first query uses it.
        if (type == ArticleFeedType.TYPE_SINGLE_FEED) {
            viewModel.setSortOrder(ArticleQuery.Sort.Default)
        } else {
            viewModel.setSortOrder(ArticleQuery.Sort.Newest)
        }

        // The view model reads the current rows through this lambda. It returns an empty list once
        // the binding is gone instead of touching the destroyed view.
        viewModel.setup(type, categoryId, feedId) {
            if (_binding != null) getActiveAdapter().currentItems() else emptyList()
        }

        // View scroll-change listeners need API 23. The throttle passes only the first event in
        // each 50 ms window to case 5.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            disposables += binding.rvArticles.scrollChangeEvents()
                .throttleFirst(50L, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(ArticlesEventConsumer(this, 5))
        }

        // Case 6 moves the tab highlight to the view model's filter without firing the tab
        // listener.
        disposables += viewModel.filter.observeOn(AndroidSchedulers.mainThread())
            .subscribe(ArticlesEventConsumer(this, 6))
        // Each filter tab pages in its own articles (all, unread, favorites) through its collector
        disposables += viewModel.filter.distinctUntilChanged().observeOn(AndroidSchedulers.mainThread())
            .subscribe { collectArticles(it) }
    }

    /**
     * Dispatches a row action. Actions that take a position look the article up in the active
     * adapter, so positions must refer to the layout currently shown.
     */
    fun handleEvent(action: ArticleAction) {
        when (action) {
            is ArticleAction.OpenArticle -> {
                openArticle(action.article, action.position, action.articleIds)
            }
            is ArticleAction.ImageClick -> {
                showPipOrImages(action)
            }
            is ArticleAction.OpenLink -> {
                startActivity(
                    linkManagerFactory.createFragment(requireActivity(), action.url)
                        .getIntentFor(action.options)
                )
            }
            is ArticleAction.OpenPreview -> {
                startActivity(
                    ArticlePreviewActivity.createIntent(requireContext(), action.articleIds, action.position)
                )
            }
            is ArticleAction.Select -> {
                // Toggles the row and then shows the action bar. showActions runs even if this
                // toggle emptied the selection.
                viewModel.toggleSelection(action.position, getActiveAdapter().getArticle(action.position))
                showActions()
            }
            is ArticleAction.ToggleFavorite -> {
                viewModel.toggleFavorite(getActiveAdapter().getArticle(action.position))
            }
            is ArticleAction.Save -> {
                // The options sheet opens only when options are wanted and the article is not yet
                // saved. Otherwise it saves at once without media. The position and forced flag
                // are stored in the sheet's arguments, and the choice comes back through
                // onSaveOptionSelected.
                if (action.showOptions && !action.saved) {
                    SaveArticleOptionsFragment().apply {
                        arguments = Bundle().apply {
                            putInt("position", action.position)
                            putBoolean("forced", action.forced)
                        }
                    }.show(childFragmentManager, SaveArticleOptionsFragment::class.java.name)
                } else {
                    viewModel.save(
                        action.position,
                        action.forced,
                        getActiveAdapter().getArticle(action.position),
                        false
                    )
                }
            }
            is ArticleAction.ShowOptions -> {
                // The options sheet gets the position, read state and whether to offer delete. The
                // chosen option returns through onActionSelected.
                LorveToFragment().apply {
                    arguments = Bundle().apply {
                        putInt("position", action.position)
                        putBoolean("read", action.read)
                        putBoolean("showDelete", action.showDelete)
                    }
                }.show(childFragmentManager, LorveToFragment::class.java.name)
            }
            is ArticleAction.ToggleRead -> {
                // Read toggling and deletion both take the article at the position from the active
                // adapter.
                viewModel.toggleRead(getActiveAdapter().getArticle(action.position))
            }
            is ArticleAction.Delete -> {
                viewModel.delete(getActiveAdapter().getArticle(action.position))
            }
            is ArticleAction.FeedClick -> {
                // While articles are selected a tap changes the selection instead of opening the feed
                if ((viewModel.selection.value?.count ?: 0) != 0) {
                    viewModel.toggleSelection(action.position, getActiveAdapter().getArticle(action.position))
                } else {
                    // With no selection, a feed tap opens that feed in its own screen.
                    startActivity(SingleFeedActivity.createIntent(requireContext(), action.feedId))
                }
            }
        }
    }

    /**
     * Tries three things in order. A video opens the video screen when the base activity is ready.
     * Otherwise an article with a media image opens the image viewer. Otherwise it falls back to
     * opening the article.
     */
    private fun showPipOrImages(action: ArticleAction.ImageClick) {
        val article = action.article
        if (article.isVideo() && isBaseActivityReady()) {
            startActivity(
                PipVideoActivity.createIntent(requireActivity(), prefs, article.videoId()!!, article.link)
            )
            return
        }
        val imageUrl = article.mediaImageUrl()
        if (imageUrl != null) {
            val activity = requireActivity()
            val transitionView = action.imageView
            // The viewer gets a one-image list. Its overlay's action button is handed the same
            // image URL.
            val builder = StfalconImageViewer.Builder(activity, listOf(imageUrl), ViewerImageLoader(activity))
                .withHiddenStatusBar(false)
            val overlay = ImageOverlayView(activity)
            overlay.binding.actionButton.setOnClickListener(OverlayClickListener(overlay, imageUrl))
            builder.withOverlayView(overlay)
                .withBackgroundColor(ContextCompat.getColor(activity, R.color.trans_black))
            // The zoom transition is used only when the tapped image view came with the action.
            if (transitionView != null) {
                builder.withTransitionFrom(transitionView)
            }
            builder.show()
            return
        }
        openArticle(article, action.position, action.articleIds)
    }

    /**
     * Acts only when hosted in a FeedFragment. The !! requires that parent's view to contain
     * fab_main.
     */
    fun closeFab() {
        if (parentFragment is FeedFragment) {
            (parentFragment as FeedFragment).view?.findViewById<ExpandableFab>(R.id.fab_main)!!.i()
            (parentFragment as FeedFragment).collapseFab()
        }
    }

    /**
     * Shows the selection action bar of whichever host holds the list, FeedFragment first, then
     * SingleFeedActivity, and then closes the fab.
     */
    fun showActions() {
        val parent = parentFragment
        val activity = requireActivity()
        if (parent is FeedFragment) {
            parent.binding.layoutActions.root.visibility = View.VISIBLE
        } else if (activity is SingleFeedActivity) {
            activity.findViewById<View>(R.id.cl_actions).visibility = View.VISIBLE
        }
        closeFab()
    }

    /**
     * Deletion happens only if the user confirms the dialog.
     */
    fun confirmDeleteAll() {
        showConfirmDialog(getString(R.string.delete_confirm_message, getString(R.string.articles))) {
            viewModel.deleteAll()
        }
    }

    /**
     * mark_as_read_scroll is read once here, so changing it takes effect from the next onStart.
     * The AtomicReferences hold the last range and position that the mapper updates between scroll
     * events, starting from (0, 0) and 0.
     */
    override fun onStart() {
        super.onStart()

        val markOnScroll = prefs.getBoolean("mark_as_read_scroll", false)
        val lastRange = AtomicReference<VisibleItems.Range?>(VisibleItems.Range(0, 0))
        val lastPosition = AtomicReference<Int?>(0)
        // Scroll events become visible ranges, empty ranges are dropped, and ranges are expanded
        // into positions. The final distinct passes each position at most once per subscription,
        // so case 7 checks a row's read state only once per start.
        subscription = binding.rvArticles.scrollEvents()
            .filter(ArticlesRefreshListener(this, 0))
            .filter(FlagPredicate(markOnScroll, 1))
            .map(ScrollRangeMapper(lastPosition, this, lastRange))
            .filter(Operators.nonEmptyRange)
            .distinct()
            .flatMapIterable(Mappers.rangeToPositions)
            .distinct()
            .subscribe(ArticlesEventConsumer(this, 7))
    }

    /**
     * Disposing here also resets the distinct sets, so positions can be marked again after the
     * next onStart.
     */
    override fun onStop() {
        super.onStop()
        subscription?.dispose()
        subscription = null
    }

    /**
     * Position -1 stands for the whole selection. onSaveOptionSelected sends any negative position
     * to saveSelected.
     */
    fun showSaveOrMarkDialog() {
        val state = viewModel.selectionState.value
        val showOptions = state?.showSaveOptions ?: false
        if (showOptions) {
            SaveArticleOptionsFragment().apply {
                arguments = Bundle().apply {
                    putInt("position", -1)
                    putBoolean("forced", false)
                }
            }.show(childFragmentManager, SaveArticleOptionsFragment::class.java.name)
        } else {
            viewModel.saveSelected(false)
        }
    }

    override fun onSaveOptionSelected(position: Int, forced: Boolean, option: SaveMode) {
        // Only SaveWithMedia saves media; every other mode saves without it.
        val saveMedia = option == SaveMode.SaveWithMedia

        // A non-negative position came from a single row's Save action; -1 came from
        // showSaveOrMarkDialog.
        if (position >= 0) {
            viewModel.save(position, forced, getActiveAdapter().getArticle(position), saveMedia)
        } else {
            viewModel.saveSelected(saveMedia)
        }
    }

    override fun onActionSelected(position: Int, option: ArticleOption) {
        // The article is read up front for Share. The other branches look it up again from the
        // adapter.
        val a = getActiveAdapter().getArticle(position)
        when (option) {
            ArticleOption.Share -> {
                // Shares the summary, or the content when the summary is null. It uses the article
                // image, or the feed image when the article image is null or blank.
                UiUtils.share(
                    requireActivity(),
                    a.title,
                    a.link,
                    a.summary ?: a.content,
                    if (a.imageUrl.isNullOrBlank()) a.feedImageUrl else a.imageUrl
                )
            }
            ArticleOption.Read -> viewModel.markRead(getActiveAdapter().getArticle(position))
            ArticleOption.Unread -> viewModel.markUnread(getActiveAdapter().getArticle(position))
            ArticleOption.Delete -> showConfirmDialog(getString(R.string.delete_single_confirm_message)) {
                viewModel.delete(getActiveAdapter().getArticle(position))
            }
            // The first argument is 1 for marking read and 0 for unread. markBelow uses the same
            // convention.
            ArticleOption.AboveRead -> viewModel.markAbove(1, position)
            ArticleOption.AboveUnread -> viewModel.markAbove(0, position)
            ArticleOption.BelowRead -> viewModel.markBelow(1, position)
            ArticleOption.BelowUnread -> viewModel.markBelow(0, position)
            else -> {
            }
        }
    }

    fun openArticle(article: ArticleView, position: Int, articleIds: List<String>) {

        // While any article is selected, a tap toggles selection instead of opening.
        if ((viewModel.selection.value?.count ?: 0) == 0) {
            // Domains listed here are opened through the link manager
            val externalDomains = ArticleHelpers.getExternalDomains(rxPreferences)

            // The link manager is used only when the base activity is ready and the article's
            // domain is in the stored set. Only the preview path reports the opening to the view
            // model.
            val deeplink = isBaseActivityReady() && externalDomains.contains(article.domain)
            val intent = if (deeplink)
                linkManagerFactory.createFragment(requireActivity(), article.link)
                    .getIntent(false)
            else {
                viewModel.onArticleOpened(article)
                // The preview screen gets the whole id list and the tapped position, so it can
                // page between the listed articles.
                ArticlePreviewActivity.createIntent(requireContext(), articleIds, position)
            }

            startActivity(intent)
        } else {
            // If there's already an article selected
            viewModel.toggleSelection(position, article)
        }
    }

    /**
     * The grid check comes first, since a GridLayoutManager is also a LinearLayoutManager.
     */
    fun getActiveAdapter(): ArticlesAdapter {
        return if (binding.rvArticles.layoutManager is GridLayoutManager) {
            gridAdapter
        } else {
            adapter
        }
    }

    /**
     * Returns the first and last visible positions, inclusive. Both may be
     * RecyclerView.NO_POSITION (-1) when nothing is laid out. A layout manager that is neither
     * kind makes the cast throw.
     */
    fun getVisibleRange(): Pair<Int, Int> {
        val layoutManager = binding.rvArticles.layoutManager
        val manager = if (layoutManager is GridLayoutManager) layoutManager else (layoutManager as LinearLayoutManager)
        val start = manager.findFirstVisibleItemPosition()
        val end = if (layoutManager is GridLayoutManager) layoutManager.findLastVisibleItemPosition() else (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        return start to end
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() disposes the adapters' subscriptions but leaves the containers usable if the
        // adapters bind again.
        adapter.disposables.clear()
        gridAdapter.disposables.clear()
    }

    /**
     * Argument names that onCreate reads.
     */
    private object Keys {
        const val TYPE = "type"
        const val CATEGORY_ID = "category_id"
        const val FEED_ID = "feed_id"
    }

    companion object {
        /** The position the list starts at: the companion's constant that the merged Java holders read. */
        const val INITIAL_INDEX = 0
    }

    fun markAllRead() {
        viewModel.markAllRead()
    }

    fun markAllUnread() {
        viewModel.markAllUnread()
    }

    /**
     * The action runs only on the positive button. Cancelling or the negative button just closes
     * the dialog.
     */
    fun showConfirmDialog(message: String, action: () -> Unit) {
        MaterialAlertDialogBuilder(requireContext()).run {
            setMessage(message)
            setCancelable(true)
            setPositiveButton(R.string.yes) { _, _ -> action() }
            setNegativeButton(R.string.no) { dialog, _ -> dialog.dismiss() }
            show()
        }
    }

    // The paging collectors and the event consumers of the list use the members below.

    /** The adapter that the list shows now (list or grid). */
    val activeAdapter: ArticlesAdapter @JvmName("activeAdapter") get() = getActiveAdapter()

    /** The same as [activeAdapter]. */
    val articlesAdapter: ArticlesAdapter get() = getActiveAdapter()

    /** The position the list shows first once its articles have loaded. */
    var initialPosition: Int = 0

    /**
     * The one paging collection running; each filter change replaces it.
     */
    private var pagingJob: kotlinx.coroutines.Job? = null

    /** Pages the articles of the filter chosen into the list's adapter, in place of the filter shown before. */
    fun collectArticles(filter: ArticlesViewModel.Filter) {
        // Cancelling first keeps two filters from filling the adapter at once. The new job lives
        // in the view's lifecycle scope, so it ends with the view.
        pagingJob?.cancel()
        pagingJob = viewLifecycleOwner.lifecycleScope.launch {
            when (filter) {
                ArticlesViewModel.Filter.All -> ArticlesFragmentCollector3(this@ArticleListFragment)()
                ArticlesViewModel.Filter.Unread -> ArticlesFragmentCollector2(this@ArticleListFragment)()
                // Unlike the other two collectors, the Favorite collector is given the launched
                // coroutine scope.
                ArticlesViewModel.Filter.Favorite -> ArticlesCollectCoroutine(this@ArticleListFragment)(this)
            }
        }
    }

    /** The action bar's star: stars the selected articles, or unstars them when all of them are starred. */
    fun favoriteSelected() {
        viewModel.toggleFavoriteSelected()
    }

    /** The action bar's read button: marks the selected articles read, or unread when all of them are read. */
    fun markSelectedRead() {
        viewModel.toggleReadSelected()
    }

    /** Shows the articles with this layout manager: the grid adapter for a grid, else the list adapter. */
    fun applyLayout(layoutManager: LinearLayoutManager) {
        // GridLayoutManager is the subclass, so this test tells the two layouts apart.
        val grid = layoutManager is GridLayoutManager
        binding.rvArticles.layoutManager = layoutManager
        // The adapter is swapped together with the layout manager, which keeps getActiveAdapter's
        // check and the attached adapter in step.
        binding.rvArticles.adapter = if (grid) gridAdapter else adapter
    }

    /** The selected positions that case 4 of [onEvent] had last. */
    private var selectedPositions: List<*> = emptyList<Int>()

    /** Handles the list's events, by the number its [ArticlesEventConsumer] was made with. */
    fun onEvent(kind: Int, value: Any?) {
        // Events that arrive after the view is gone are dropped.
        if (_binding == null) return
        when (kind) {
            // Rebinds each listed position; the values must be Ints.
            0 -> (value as List<*>).forEach { getActiveAdapter().notifyItemChanged(it as Int) }
            1 -> {
                val link = value as String
                // Finds the first row with this link, or -1 if none. After confirmation it calls
                // save with forced true on that row.
                val position = getActiveAdapter().getItems().indexOfFirst { it.link == link }
                if (position >= 0) {
                    showConfirmDialog(getString(R.string.remove_from_saved_confirm)) {
                        viewModel.save(position, true, getActiveAdapter().getArticle(position), false)
                    }
                }
            }
            2 -> {
                val link = value as String
                val position = getActiveAdapter().getItems().indexOfFirst { it.link == link }
                if (position >= 0) getActiveAdapter().notifyItemChanged(position)
            }
            // Delete events (3) and refresh requests (8) both reload the active adapter.
            3, 8 -> getActiveAdapter().refresh()
            4 -> { // the selected positions: each row's mark follows
                selectedPositions = value as List<*>
                // Only rows whose flag differs from membership in the list are flipped and
                // rebound, with a selection payload. For example, with [2, 5] selected, an
                // unmarked row 2 becomes marked and a marked row 3 becomes unmarked.
                getActiveAdapter().getItems().forEachIndexed { i, article ->
                    if (article.selected != (i in selectedPositions)) {
                        article.selected = !article.selected
                        getActiveAdapter().notifyItemChanged(i, SelectionPayload.INSTANCE)
                    }
                }
            }
            5 -> { // as the first commit's ArticlesFragmentObserver (case 5): scrolling down hides the fab, else it comes back
                val scroll = value as com.jakewharton.rxbinding3.view.ViewScrollChangeEvent
                val parent = parentFragment
                // A growing scrollY closes the fab. Otherwise p() is called on the parent's fab,
                // but only when hosted in a FeedFragment whose action layout is hidden.
                if (scroll.scrollY > scroll.oldScrollY) closeFab()
                else if (parent is FeedFragment && parent.binding.layoutActions.root.visibility == View.GONE) parent.binding.fabMain.p()
            }
            // Relies on Filter's ordinals matching the tab order All, Unread, Favorite.
            6 -> binding.sgTopOptions.selectTab((value as ArticlesViewModel.Filter).ordinal, false)
            7 -> {
                val position = value as Int
                // The bounds check drops positions left over from before a reload shrank the list.
                if (position < getActiveAdapter().itemCount) {
                    val article = getActiveAdapter().getArticle(position)
                    if (!article.read) viewModel.markRead(article)
                }
            }
            9, 10 -> handleEvent(value as ArticleAction)
            11 -> {
                // An empty Optional hides the message. A present filter shows its title and
                // message on two lines, with its image above.
                val filter = (value as java.util.Optional<*>).orElse(null) as ArticlesViewModel.Filter?
                binding.tvEmpty.visibility = if (filter == null) View.GONE else View.VISIBLE
                if (filter != null) {
                    binding.tvEmpty.text = getString(filter.emptyTitle) + "\n" + getString(filter.emptyMessage)
                    binding.tvEmpty.setCompoundDrawablesWithIntrinsicBounds(0, filter.emptyImage, 0, 0)
                }
            }
            // The spinner follows the view model's loading flag directly.
            12 -> binding.srlArticles.isRefreshing = value as Boolean
            // Other sync states leave the spinner and the list untouched.
            13 -> if (value is app.evsato.SyncState.Completed) {
                binding.srlArticles.isRefreshing = false
                getActiveAdapter().refresh()
            }
            14 -> {
                val index = value as Int
                binding.sgTopOptions.selectTab(index, false)
                // Highlights the tab without firing its listener, then selects the Filter at the
                // same index. An index outside Filter.values() throws.
                viewModel.selectFilter(ArticlesViewModel.Filter.values()[index])
            }
            15 -> android.widget.Toast.makeText(requireContext(), R.string.something_went_wrong, android.widget.Toast.LENGTH_SHORT).show()
            16 -> android.widget.Toast.makeText(requireContext(), value as Int, android.widget.Toast.LENGTH_SHORT).show()
            17 -> {
                binding.srlArticles.isRefreshing = false
                // Reports whether the list came back empty, so the view model can choose the empty
                // state.
                viewModel.onListLoaded(getActiveAdapter().itemCount == 0)
            }
            18 -> if (value is LoadState.Error) {
                android.widget.Toast.makeText(requireContext(), R.string.something_went_wrong, android.widget.Toast.LENGTH_SHORT).show()
            }
            // Shows the action bar in whichever host holds the list.
            19 -> showActions()
        }
    }
}

/** The intent that plays an article's YouTube video (in picture-in-picture where the user allows it). */
fun com.dradedex.mrga.feature.youtube.PipVideoActivity.Companion.createIntent(
    activity: android.app.Activity,
    prefs: android.content.SharedPreferences,
    videoId: String?,
    link: String,
): android.content.Intent = createPipIntent(activity, prefs, videoId, link)

/** The article list screen, by the name its paging collectors use. */
typealias ArticlesFragment = ArticleListFragment
