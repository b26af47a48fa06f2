/*
 * Hosts a tabbed pager of article lists with a floating action menu, a selection action bar and
 * local backup and restore controls. onViewCreated does all the wiring once the view exists. It
 * sets the backup agent's names and subscribes click and preference streams into disposable bags.
 * It also observes view-model LiveData with the view lifecycle. Page and tab callbacks refresh the
 * visible ArticleListFragment, collapse the floating menu or open a feed list dialog.
 * onActivityResult reads request 100's URI on a background thread and hands every other result to
 * the BackupNavigator made in onViewCreated, so those results need the view to have been created
 * first.
 */
package app.feed.backup

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.articles.ArticleListFragment
import app.backup.LocalBackupRestoreAgent
import app.ui.sheet.BaseActivity
import com.google.android.material.tabs.TabLayout
import com.jakewharton.rxbinding4.view.clicks
import com.dradedex.mrga.feature.feed.FeedViewModel
import com.dradedex.mrga.feature.newfeed.opml.OpmlImportActivity
import com.dradedex.mrga.feature.premium.PremiumActivity
import com.dradedex.mrga.feature.premium.PremiumFeature
import com.dradedex.mrga.sync.SyncService
import com.dradedex.plenary.R
import app.opml.OpmlImportObserver
import app.opml.UnitSupplier
import databinding.FragmentFeedBinding
import app.ui2.ChangeObserver
import display.WindowBackground
import feature.feedlist.FeedListDialogFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.background.BackgroundWorker
import com.f2prateek.rx.preferences3.RxSharedPreferences as RxPreferences
import app.assistant.ConsumerDispatcher
import subscription.SubscriptionDialogFragment
import feature.view.widgets.ScaleStackPageTransformer
import feature.view.widgets.UiUtils
import app.ui.EventBus
import app.ui.ResultEvent
import util.ViewPagerAdapterFragment

class FeedFragment : BaseHiltFragment() {

    /**
     * viewModels() scopes the view model to this fragment, so it outlives view recreation and is
     * shared by every observer registered below.
     */
    val viewModel: FeedViewModel by viewModels()

    /**
     * Assigned in onCreateView; as a lateinit, reading it before then throws.
     */
    lateinit var binding: FragmentFeedBinding
    /**
     * Assigned only in onViewCreated, and read by the non-100 branch of onActivityResult.
     */
    lateinit var restoreHandler: BackupNavigator

    /**
     * Resolved from the activity theme on first read and cached; a first read while detached
     * throws through requireActivity.
     */
    val onSecondaryColor: Int by lazy {
        UiUtils.getThemeColor(requireActivity(), R.attr.colorOnSecondary)
    }

    @Inject lateinit var rxPreferences: RxPreferences

    @JvmField
    var feedCount = 0

    /**
     * Casts on every read, so the pager must already hold an adapter of exactly this type.
     */
    val pagerAdapter: ViewPagerAdapterFragment
        get() = binding.viewpager.adapter as ViewPagerAdapterFragment

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = FragmentFeedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Forwarded on every start, so it runs again each time the fragment comes back to the
        // foreground.
        viewModel.onStart()
    }

    fun refreshCurrentPage() {
        val current = pagerAdapter
        val pager = binding.viewpager
        val currentFragment = current.getFragment(pager.currentItem)
        // Only ArticleListFragment pages are refreshed; any other page type is ignored.
        if (currentFragment is ArticleListFragment) {
            val lifecycleState = currentFragment.lifecycle.currentState
            // A page still INITIALIZED or already DESTROYED fails isAtLeast(CREATED) and is
            // skipped.
            if (lifecycleState.isAtLeast(Lifecycle.State.CREATED)) {
                currentFragment.viewModel.refresh()
            }
        }
    }

    fun expandAppBar() {
        binding.appBarLayout.setExpanded(true, true)
    }

    fun collapseFab() {
        binding.expandableFabLayout.C()
    }

    @Suppress("MagicNumber")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The icons are nullable, so a missing icon is simply not tinted.
        binding.fabMain.efabIcon?.setTint(onSecondaryColor)
        binding.fabManage.fabOptionIcon?.setTint(onSecondaryColor)
        binding.fabAdd.fabOptionIcon?.setTint(onSecondaryColor)
        binding.fabRead.fabOptionIcon?.setTint(onSecondaryColor)

        // A new navigator is built on each view creation and replaces the one onActivityResult
        // will use.
        val handler = BackupNavigator()
        restoreHandler = handler
        val activity = this.activity as BaseActivity

        val rxPreferences = this.rxPreferences

        handler.activity = activity
        handler.fragment = this

        // Where local backups are written and which database and preference file they hold
        val samplePrefName = activity.packageName + "_preferences"
        // Assigned through the class rather than an instance, so every later use of the agent sees
        // these values, set again each time the view is created.
        LocalBackupRestoreAgent.backupFolderName = "Plenarybackup"
        LocalBackupRestoreAgent.databaseName = "RssDb"
        LocalBackupRestoreAgent.preferenceFileName = samplePrefName

        // Every option gets the same folder, database and preference names as the agent above,
        // plus a callback bound to that particular option.
        handler.agendaOptions.forEach { option ->
            option.upload(
                activity,
                "Plenarybackup",
                "Plenary backups",
                "RssDb",
                activity.packageName + "_preferences",
                AccountConnectCallback(handler, option, activity),
            )
        }

        // throttleFirst passes a tap and drops others for 700 ms: taps at 0, 400 and 800 ms give 0
        // and 800. This goes into the activity's bag, so it is disposed with the activity, not the
        // view.
        activity.disposables.add(
            this.view?.findViewById<View>(R.id.btn_backup_restore_local)!!.clicks()
                .throttleFirst(700, TimeUnit.MILLISECONDS)
                .subscribe(ConsumerDispatcher(this, handler)),
        )

        // Same pattern with a 500 ms window; taps at 0 and 300 ms yield only the first.
        activity.disposables.add(
            this.view?.findViewById<View>(R.id.cl_restore_data)!!.clicks()
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(ProGateConsumer(rxPreferences, handler, activity, this)),
        )

        // The preference observable emits the stored value (false when unset) on subscribe and
        // then every change.
        activity.disposables.add(
            rxPreferences.getPreference("pref_has_pro", false).observable
                .subscribe(ChangeObserver(this)),
        )

        // These streams go into the fragment's own bag. Each FeedObserver gets the fragment and an
        // integer, and the same class also takes the preference and sync streams below with other
        // integers.
        disposables.add(
            binding.fabAdd.clicks()
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(FeedObserver(this, 0)),
        )

        disposables.add(
            binding.fabRead.clicks()
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(FeedObserver(this, 4)),
        )

        disposables.add(
            binding.fabManage.clicks()
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(FeedObserver(this, 5)),
        )

        disposables.add(
            binding.emptyView.btnAddFeed.clicks()
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(FeedObserver(this, 6)),
        )

        // The action bar icons have no throttle and no observeOn; view click events already arrive
        // on the main thread.
        disposables.add(
            binding.clActions.ivFavorite.clicks()
                .subscribe(FeedObserver(this, 7)),
        )

        disposables.add(
            binding.clActions.ivRead.clicks()
                .subscribe(FeedObserver(this, 8)),
        )

        disposables.add(
            binding.clActions.ivClose.clicks()
                .subscribe(FeedObserver(this, 9)),
        )

        disposables.add(
            binding.clActions.ivSave.clicks()
                .subscribe(FeedObserver(this, 10)),
        )

        disposables.add(
            binding.clActions.ivDelete.clicks()
                .subscribe(FeedObserver(this, 11)),
        )

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not gain duplicates.
        viewModel.unreadCountData.observe(
            viewLifecycleOwner,
            FeedStateObserver(this, 2),
        )

        viewModel.loadingData.observe(
            viewLifecycleOwner,
            FeedStateObserver(this, 0),
        )

        binding.viewpager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                // Each page change refreshes the newly shown page, collapses the menu and resets
                // the window background to the theme's backgroundColor.
                override fun onPageSelected(position: Int) {
                    refreshCurrentPage()
                    collapseFab()
                    binding.fabMain.p()

                    WindowBackground.set(
                        requireActivity(),
                        ColorDrawable(
                            UiUtils.getThemeColor(
                                requireActivity(),
                                R.attr.backgroundColor,
                            ),
                        ),
                    )
                }
            },
        )

        binding.viewpager.setPageTransformer(ScaleStackPageTransformer())

        viewModel.state.observe(
            viewLifecycleOwner,
            FeedStateObserver(this, 1),
        )

        binding.tabLayout.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab) {
                    // Acts only when the state is Loaded; in any other state a reselect does
                    // nothing.
                    val state = viewModel.state.value
                    if (state is FeedViewModel.UiState.Loaded) {
                        // tab.position indexes categories directly, so tab order must match the
                        // order of state.categories.
                        val category = state.categories[tab.position]
                        val feedListDialog = FeedListDialogFragment.newInstance(category.id)
                        feedListDialog.show(parentFragmentManager, FeedListDialogFragment::class.java.name)
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    // Do nothing.
                }

                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Selecting any tab reopens a collapsed app bar with animation.
                    expandAppBar()
                }
            },
        )

        // These preference streams emit their current value on subscribe, so their observers run
        // once during setup, with true when unset.
        disposables.add(
            rxPreferences.getPreference("feed_all_tab", true).observable
                .subscribe(FeedObserver(this, 1)),
        )

        disposables.add(
            rxPreferences.getPreference("categories_swipe_enabled", true).observable
                .subscribe(FeedObserver(this, 2)),
        )

        // Sync status is moved to the main thread before it reaches the observer, which touches
        // views.
        disposables.add(
            SyncService.statusObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(FeedObserver(this, 3)),
        )
    }

    /** The same as [collapseFab], by the name the Feed tab's Java observer calls. */
    fun collapseFabMenu() {
        collapseFab()
    }

    /** Whether the user has the premium version (the host activity's check). */
    fun isPremium(): Boolean = isBaseActivityReady()

    /** The tint of the floating button's option icons. */
    val iconTint: Int
        get() = onSecondaryColor

    /** The action bar's close button: the current page's selection ends and the bar hides. */
    fun closeSelection() {
        val page = pagerAdapter.getFragment(binding.viewpager.currentItem)
        // Only ArticleListFragment pages hold a selection to clear; the action bar hides in either
        // case.
        if (page is ArticleListFragment) {
            page.viewModel.clearSelection()
        }
        binding.layoutActions.root.visibility = View.GONE
    }

    fun showAddFeedOrPremium() {
        // With 100 feeds and no premium the premium screen opens; with 99 feeds, or with premium,
        // the subscription dialog shows. Either way the menu then collapses.
        if (feedCount >= 100 && !isBaseActivityReady()) {
            startActivity(PremiumActivity.newIntent(requireContext(), PremiumFeature.Feeds))
        } else {
            SubscriptionDialogFragment().show(
                parentFragmentManager,
                SubscriptionDialogFragment::class.java.name,
            )
        }
        collapseFab()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        @Suppress("MagicNumber")
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (data == null) return
            data.data?.let { uri ->
                val contentResolver = requireActivity().contentResolver
                // BackgroundWorker runs on the io scheduler and its result is delivered on the
                // main thread.
                Single.fromCallable(BackgroundWorker(contentResolver, uri))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        OpmlImportObserver(
                            {
                                // The result is posted on the event bus before the import screen
                                // is started.
                                EventBus.post(ResultEvent(it))
                                startActivity(OpmlImportActivity.newIntent(requireContext()))
                            },
                            disposables,
                            requireActivity(),
                            UnitSupplier.INSTANCE as () -> Unit,
                        ),
                    )
            }
        } else {
            val handler = restoreHandler
            // Runs inside a coroutine in the navigator's lifecycleOwner scope, so the work is
            // cancelled when that owner is destroyed.
            handler.lifecycleOwner.lifecycleScope.launch {
                handler.onActivityResult(requestCode, resultCode, data)
            }

            // super is called only on this branch; a handled request 100 never reaches the base
            // class.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
