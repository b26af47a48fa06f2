/*
 * A single Observer sends LiveData updates to many different screens. It picks the UI update by
 * the integer kind fixed at construction, then casts both the owner and the emitted value to the
 * types that branch expects. Each public constructor pairs one owner type with one kind, so the
 * owner cast in onChanged matches the instance it was built with. Most branches hand a list to an
 * adapter and replay a layout animation. Others toggle progress, empty and selection views, show
 * snackbars, rebuild a tab pager, or, for kind 17, pass the value on to an
 * ObserverTrackingLiveData.
 */
package app.observers

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.get
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.articles.ArticleListFragment
import app.binding.ContentBinding
import app.callbacks.DispatchCallback
import app.feed.backup.FeedFragment
import app.belberia.DisplayText
import app.saved.PageBackgroundCallback
import app.saved.SavedFragment
import app.saved.list.SavedArticlesFragment
import app.search.handlers.SearchFilterSelectionFragment
import app.ui.FragmentPageAdapter
import app.ui.ObserverTrackingLiveData
import app.ui.applyLayoutAnimation
import subscriptions.SubscriptionDialogFragment
import com.github.ybq.android.spinkit.SpinKitView
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textview.MaterialTextView
import com.nambimobile.widgets.efab.ExpandableFab
import com.dradedex.mrga.feature.assistant.events.sources.EventSourcesActivity
import com.dradedex.mrga.feature.assistant.googlenews.lang.GNewsLangRegionActivity
import com.dradedex.mrga.feature.assistant.googlenews.topic.GNewsTopicActivity
import com.dradedex.mrga.feature.assistant.list.AssistantListActivity
import com.dradedex.mrga.feature.assistant.localnews.countrylist.CountriesActivity
import com.dradedex.mrga.feature.assistant.localnews.countrysources.CountrySourcesActivity
import com.dradedex.mrga.feature.assistant.substack.SubstackActivity
import com.dradedex.mrga.feature.assistant.substack.SubstackNewslettersActivity
import com.dradedex.mrga.feature.norrelor.NorreLorActivity
import com.dradedex.mrga.feature.feed.articles.ArticlesViewModel
import com.dradedex.mrga.feature.feedpreview.FeedPreviewActivity
import com.dradedex.mrga.feature.feedpreview.FeedPreviewViewModel
import com.dradedex.mrga.feature.newfeed.create.CategoriesActivity
import com.dradedex.mrga.feature.savedarticles.savedarticlestags.SavedArticleTagsModel
import com.dradedex.mrga.feature.search.SearchFilterSelectionViewModel
import com.dradedex.mrga.feature.singlefeed.SingleFeedActivity
import com.dradedex.mrga.feature.subscriptions.recommendations.categories.RecommendedCategoriesActivity
import com.dradedex.mrga.feature.subscriptions.recommendations.categories.RecommendedCategoriesViewModel
import com.dradedex.mrga.feature.tag.TagsActivity
import com.dradedex.mrga.feature.view.GridRecyclerView
import com.dradedex.plenary.R
import feature.feedlist.FeedListDialogFragment
import feature.view.widgets.UiUtils

// Each constructor tags the observer with the kind of owner whose UI it updates.
class LiveDataObserver private constructor(val kind: Int, val owner: Any) : Observer<Any?> {
    /**
     * The kind numbers do not follow constructor order: 9, 10, 13 and 14 belong to the fragment
     * constructors further down. The numbers in onChanged must stay in step with these pairings,
     * or the owner cast there throws ClassCastException.
     */
    constructor(owner: EventSourcesActivity) : this(0, owner)
    constructor(owner: GNewsLangRegionActivity) : this(1, owner)
    constructor(owner: GNewsTopicActivity) : this(2, owner)
    constructor(owner: AssistantListActivity) : this(3, owner)
    constructor(owner: CountriesActivity) : this(4, owner)
    constructor(owner: CountrySourcesActivity) : this(5, owner)
    constructor(owner: SubstackActivity) : this(6, owner)
    constructor(owner: SubstackNewslettersActivity) : this(7, owner)
    constructor(owner: NorreLorActivity) : this(8, owner)
    constructor(owner: FeedPreviewActivity) : this(11, owner)
    constructor(owner: CategoriesActivity) : this(12, owner)
    constructor(owner: RecommendedCategoriesActivity) : this(15, owner)
    constructor(owner: TagsActivity) : this(16, owner)
    /**
     * Here the owner is itself a LiveData, so this observer acts as a relay that hands every value
     * it receives to that LiveData's own observers.
     */
    constructor(owner: ObserverTrackingLiveData<*>) : this(17, owner)
    constructor(owner: ArticleListFragment) : this(9, owner)
    constructor(owner: SavedFragment) : this(13, owner)
    constructor(owner: FeedListDialogFragment) : this(10, owner)
    constructor(owner: SearchFilterSelectionFragment) : this(14, owner)

    /**
     * Called by LiveData with each new value. The when has no else branch, so a kind without a
     * branch would silently do nothing. A value of the wrong class fails its cast with
     * ClassCastException. List casts check only that the value is a List, because generics are
     * erased, so wrong element types show up later inside the adapter.
     */
    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> with(owner as EventSourcesActivity) {
                // The cast to List<Nothing> is unchecked and only proves at runtime that the value
                // is a List. It lets the list be passed to an adapter whose element type this
                // class does not name. A null value fails the cast.
                t as List<Nothing>
                adapter.submitList(t)
                // The layout animation is applied after every submission, so each emission replays
                // it, not just the first load.
                findViewById<RecyclerView>(R.id.rvCountrySources).applyLayoutAnimation(prefs)
            }
            1 -> with(owner as GNewsLangRegionActivity) {
                t as List<com.dradedex.mrga.feature.assistant.googlenews.lang.LangRegion>
                adapter.submitList(t)
                // Same flow as kind 0, but it passes the quicker fall-down animation resource
                // instead of relying on the default of applyLayoutAnimation.
                findViewById<RecyclerView>(R.id.rvLangRegions)
                    .applyLayoutAnimation(prefs, R.anim.layout_animation_fall_down_quick)
            }
            2 -> with(owner as GNewsTopicActivity) {
                t as List<app.topic.Topic>
                adapter.submitList(t)
                findViewById<GridRecyclerView>(R.id.rvTopics).applyLayoutAnimation(prefs)
            }
            3 -> with(owner as AssistantListActivity) {
                @Suppress("UNCHECKED_CAST") t as List<Nothing>
                // This adapter takes its data through a plain items property rather than
                // submitList, so nothing is diffed. Without the notifyDataSetChanged that follows,
                // the RecyclerView would keep drawing the old rows.
                adapter.items = t
                adapter.notifyDataSetChanged()
                findViewById<GridRecyclerView>(R.id.rvPopularSites)
                    .applyLayoutAnimation(prefs, R.anim.grid_layout_animation_from_bottom)
                // The grid is shown and the spinner hidden only once data arrives. So until the
                // first emission the screen shows just the progress indicator.
                findViewById<GridRecyclerView>(R.id.rvPopularSites).isVisible = true
                findViewById<SpinKitView>(R.id.progressBar).isVisible = false
            }
            4 -> with(owner as CountriesActivity) {
                t as List<Nothing>
                presenter.submitList(t)
                // The second adapter always gets a fixed one-element list built from a string
                // resource. It is resubmitted on every emission, whatever the first list holds.
                reader.submitList(listOf(DisplayText(getString(R.string.suggest_your_country))))
                findViewById<GridRecyclerView>(R.id.rvCountries)
                    .applyLayoutAnimation(prefs, R.anim.layout_animation_from_bottom)
            }
            5 -> with(owner as CountrySourcesActivity) {
                t as List<Nothing>
                countrySourcesAdapter.submitList(t)
                // Mirrors kind 4: the data list goes to one adapter and a single suggestion row to
                // a second one. The binding field is cast to RecyclerView before the animation is
                // applied.
                suggestionsAdapter.submitList(listOf(DisplayText(getString(R.string.suggest_a_news_source))))
                (binding.fourth as RecyclerView).applyLayoutAnimation(prefs)
            }
            6 -> with(owner as SubstackActivity) {
                t as List<Nothing>
                // No animation or visibility change here; the list is only submitted.
                adapter.submitList(t)
            }
            7 -> with(owner as SubstackNewslettersActivity) {
                t as List<Nothing>
                adapter.submitList(t)
            }
            8 -> with(owner as NorreLorActivity) {
                t as List<Nothing>
                // The progress bar is hidden on any emission, and the empty view and content are
                // mutually exclusive. With an empty list the empty view shows and llContent hides,
                // and the adapter is not updated, so it keeps its previous rows while hidden.
                binding.progressBar.isVisible = false
                binding.emptyView.isVisible = t.isEmpty()
                binding.llContent.isVisible = t.isNotEmpty()
                if (t.isNotEmpty()) {
                    norreLorAdapter.submitList(t)
                    binding.rvNorreLor.applyLayoutAnimation(prefs)
                }
            }
            9 -> with(owner as ArticleListFragment) {
                // In this branch the value is a selection summary. noOfItems of zero means nothing
                // is selected, so the action UI is hidden; any other count refreshes it.
                t as ArticlesViewModel.ActionsViewState
                if (t.noOfItems == 0) {
                    val parentFragment = this.parentFragment
                    val activity = requireActivity()
                    // Where the action bar lives depends on the host. A FeedFragment parent is
                    // checked first, then a SingleFeedActivity. If the host is neither, this step
                    // changes nothing.
                    when {
                        parentFragment is FeedFragment -> {
                            ((parentFragment.binding.content as ContentBinding).root as LinearLayout).isVisible = false
                        }
                        activity is SingleFeedActivity -> {
                            activity.findViewById<LinearLayout>(R.id.cl_actions).isVisible = false
                        }
                    }
                    // The floating action button is hidden and collapsed only under a
                    // FeedFragment. The !! throws if that fragment's view is null or has no
                    // fab_main.
                    if (this.parentFragment is FeedFragment) {
                        (this.parentFragment as FeedFragment).view?.findViewById<ExpandableFab>(R.id.fab_main)!!.hide()
                        (this.parentFragment as FeedFragment).collapseFab()
                    }
                } else {
                    // showActions runs before the labels and icons below are updated, whichever
                    // host is found.
                    showActions()
                    val parentFragment = this.parentFragment
                    val activity = requireActivity()
                    when {
                        parentFragment is FeedFragment -> {
                            // getQuantityString picks the plural form from noOfItems and also
                            // fills the same number in as the format argument. For example, 3
                            // selects the form for several items with 3 substituted in.
                            val binding = parentFragment.binding
                            ((binding.content as ContentBinding).tvSelected as TextView).text =
                                parentFragment.resources.getQuantityString(
                                    R.plurals.items_selected,
                                    t.noOfItems,
                                    t.noOfItems
                                )
                            ((binding.content as ContentBinding).fifth as ImageView).setImageResource(
                                if (t.areAllFavorites) {
                                    // Each icon reflects whether the condition holds for the whole
                                    // selection. One unfavorited item among five gives the
                                    // outlined favorite icon.
                                    R.drawable.ic_favorite
                                } else R.drawable.ic_favorite_border
                            )
                            ((binding.content as ContentBinding).eighth as ImageView).setImageResource(
                                if (t.areAllSaved) {
                                    R.drawable.ic_bookmark
                                } else R.drawable.ic_bookmark_border
                            )
                            ((binding.content as ContentBinding).seventh as ImageView).setImageResource(
                                if (t.areAllRead) {
                                    R.drawable.ic_unread
                                } else R.drawable.ic_read
                            )
                            // The view held in fourth is hidden when at least one selected item
                            // has media, and shown otherwise.
                            if (t.hasAtleastOneMedia) {
                                ((binding.content as ContentBinding).fourth as ImageView).isVisible = false
                            } else {
                                ((binding.content as ContentBinding).fourth as ImageView).isVisible = true
                            }
                        }
                        activity is SingleFeedActivity -> {
                            // Same updates as the FeedFragment case, but the views are found by id
                            // in the activity layout instead of through the parent's binding.
                            activity.findViewById<TextView>(R.id.tvNoOfItemsSelected).text =
                                activity.resources.getQuantityString(
                                    R.plurals.items_selected,
                                    t.noOfItems,
                                    t.noOfItems
                                )
                            activity.findViewById<ImageView>(R.id.iv_favorite).setImageResource(
                                if (t.areAllFavorites) {
                                    R.drawable.ic_favorite
                                } else R.drawable.ic_favorite_border
                            )
                            activity.findViewById<ImageView>(R.id.ivSave).setImageResource(
                                if (t.areAllSaved) {
                                    R.drawable.ic_bookmark
                                } else R.drawable.ic_bookmark_border
                            )
                            activity.findViewById<ImageView>(R.id.ivRead).setImageResource(
                                if (t.areAllRead) {
                                    R.drawable.ic_unread
                                } else R.drawable.ic_read
                            )
                            if (t.hasAtleastOneMedia) {
                                // As above, the delete icon is hidden whenever any selected item
                                // has media.
                                activity.findViewById<ImageView>(R.id.ivDelete).isVisible = false
                            } else {
                                activity.findViewById<ImageView>(R.id.ivDelete).isVisible = true
                            }
                        }
                    }
                }
            }
            10 -> with(owner as FeedListDialogFragment) {
                t as List<Nothing>
                // An empty subscription list means there is nothing to pick. The user gets a
                // toast, the subscription dialog opens through parentFragmentManager, and this
                // dialog then dismisses itself; show is called before dismissDialog.
                if (t.isEmpty()) {
                    UiUtils.showToast(
                        requireActivity(),
                        R.string.no_subscriptions_message
                    )
                    SubscriptionDialogFragment()
                        .show(
                            parentFragmentManager,
                            SubscriptionDialogFragment::class.java.name
                        )
                    dismissDialog()
                } else {
                    // Only a non-empty list reaches the adapter.
                    adapter.submitList(t)
                }
            }
            11 -> with(owner as FeedPreviewActivity) {
                t as FeedPreviewViewModel.UiState
                // Loading is compared with ==, while Content and Error are matched with is and
                // carry data. Any other state leaves the screen unchanged.
                if (t == FeedPreviewViewModel.UiState.Loading)
                    findViewById<SpinKitView>(R.id.progressBar).isVisible = true
                else if (t is FeedPreviewViewModel.UiState.Content) {
                    findViewById<SpinKitView>(R.id.progressBar).isVisible = false
                    // The adapter takes its articles through a property, so a full
                    // notifyDataSetChanged is needed before the animation replays.
                    adapter.articles = t.articles
                    adapter.notifyDataSetChanged()
                    findViewById<RecyclerView>(R.id.rvArticles).applyLayoutAnimation(prefs)
                } else if (t is FeedPreviewViewModel.UiState.Error) {
                    findViewById<SpinKitView>(R.id.progressBar).isVisible = false
                    val snackbar = Snackbar.make(
                        findViewById(android.R.id.content),
                        t.message,
                        Snackbar.LENGTH_LONG
                    )
                    // Clearing the anchor places the snackbar at the bottom of the content view
                    // rather than above another view.
                    snackbar.anchorView = null
                    snackbar.show()
                }
            }
            12 -> with(owner as CategoriesActivity) {
                // The value here is a string resource id, which Snackbar.make resolves. The
                // snackbar is anchored so it appears above the save button.
                t as Int
                val saveButton = findViewById<MaterialButton>(R.id.btnSave)
                Snackbar.make(findViewById(android.R.id.content), t, Snackbar.LENGTH_LONG)
                    .setAnchorView(saveButton).show()
            }
            13 -> with(owner as SavedFragment) {
                t as SavedArticleTagsModel.ViewState
                // Only Content states are handled; any other view state leaves the tabs as they
                // were.
                if (t is SavedArticleTagsModel.ViewState.Content) {
                    // With no tags, the TabLayout held in previewImage and the ViewPager2 held in
                    // titleText are hidden, the button is hidden, and the layout held in
                    // closeButton is shown instead.
                    if (t.tags.isEmpty()) {
                        (binding.previewImage as TabLayout).visibility = View.GONE
                        (binding.titleText as ViewPager2).visibility = View.GONE
                        (binding.forwardButton as FloatingActionButton).hide()
                        (binding.closeButton as LinearLayout).visibility = View.VISIBLE
                    } else {
                        (binding.previewImage as TabLayout).visibility = View.VISIBLE
                        (binding.titleText as ViewPager2).visibility = View.VISIBLE
                        (binding.closeButton as LinearLayout).visibility = View.GONE
                        // A new adapter is built on every Content emission. It gets one
                        // SavedArticlesFragment per tag, each receiving the tag id under the
                        // TAG_ID argument key, in the order of t.tags.
                        val pagerAdapter = FragmentPageAdapter(this).apply {
                            fragments.clear()
                            t.tags.forEach {
                                fragments.add(
                                    SavedArticlesFragment().apply {
                                        arguments = Bundle().apply {
                                            putLong(
                                                "TAG_ID",
                                                it.id
                                            )
                                        }
                                    }
                                )
                            }
                        }
                        pagerAdapter.notifyDataSetChanged()
                        (binding.titleText as ViewPager2).apply {
                            adapter = pagerAdapter
                            // The page callback and the mediator below are created on each Content
                            // emission, against the same ViewPager2 each time.
                            registerOnPageChangeCallback(PageBackgroundCallback(this@with))
                        }
                        // The mediator links the tab strip to the pager. It is attached only after
                        // the adapter is set, because TabLayoutMediator.attach throws when the
                        // ViewPager2 has no adapter.
                        TabLayoutMediator(
                            binding.previewImage as TabLayout, binding.titleText as ViewPager2,
                            DispatchCallback(this)
                        ).attach()
                        // The limit keeps every other tag page alive; 4 tags give a limit of 3.
                        // One tag is skipped because ViewPager2 rejects a limit of 0.
                        if (t.tags.size > 1) {
                            (binding.titleText as ViewPager2).offscreenPageLimit = t.tags.size - 1
                        }
                    }
                }
            }
            14 -> with(owner as SearchFilterSelectionFragment) {
                t as SearchFilterSelectionViewModel.ViewState
                if (t is SearchFilterSelectionViewModel.ViewState.Content) {
                    // Each child of llOptionsContainer is one filter option row. The !! throws if
                    // the fragment view is already gone.
                    val count = view?.findViewById<LinearLayout>(R.id.llOptionsContainer)!!.childCount
                    if (count > 0) {
                        for (index in 0 until count) {
                            val item =
                                view?.findViewById<LinearLayout>(R.id.llOptionsContainer)!![index]
                            // Each row's tag is the key into selectedCountMap, and a missing key
                            // counts as 0. For example, a row tagged Sources with a count of 2 is
                            // titled Sources(2), while a count of 0 shows just Sources.
                            val activeCount =
                                t.selectedCountMap[item.tag]?.toInt() ?: 0
                            if (activeCount > 0) {
                                item.findViewById<MaterialTextView>(R.id.tvSearchFilterTitle).text =
                                    "${item.tag}(${activeCount})"
                            } else {
                                item.findViewById<MaterialTextView>(R.id.tvSearchFilterTitle).text =
                                    item.tag.toString()
                            }
                            // Only the row whose tag equals selectedOption gets the theme divider
                            // color as background; every other row has its background cleared.
                            if (item.tag == t.selectedOption)
                                item.setBackgroundColor(
                                    UiUtils.getThemeColor(
                                        requireContext(),
                                        R.attr.dividerColor
                                    )
                                )
                            else
                                item.background = null
                        }
                    }
                    // Sums the selections across all options. For example, counts of 2 and 1 give
                    // 3, so Reset is fully opaque; a total of 0 dims it to 0.4 alpha.
                    var countOfSelectedItems = 0
                    t.selectedCountMap.forEach {
                        countOfSelectedItems += it.value.toInt()
                    }
                    view?.findViewById<MaterialTextView>(R.id.tvReset)!!
                        .alpha = if (countOfSelectedItems == 0) 0.4F else 1F
                    // The option adapter gets the items stored for the current selectedOption,
                    // looked up in itemsDictionary.
                    optionsFilterAdapter.submitList(t.itemsDictionary[t.selectedOption])
                }
            }
            15 -> with(owner as RecommendedCategoriesActivity) {
                t as RecommendedCategoriesViewModel.RecommendedCategoriesState
                // Only the content state updates the grid; other states of this type are ignored.
                if (t is RecommendedCategoriesViewModel.RecommendedCategoriesState.RecommendedCategoriesContent) {
                    adapter.submitList(t.categories)
                    findViewById<GridRecyclerView>(R.id.rvCategories)
                        .applyLayoutAnimation(prefs, R.anim.grid_layout_animation_from_bottom)
                }
            }
            16 -> with(owner as TagsActivity) {
                // Works like kind 12, except the snackbar is anchored above the add-category
                // button.
                t as Int
                val addNewCategoryButton =
                    findViewById<FloatingActionButton>(R.id.btnAddNewCategory)
                Snackbar.make(findViewById(android.R.id.content), t, Snackbar.LENGTH_LONG)
                    .setAnchorView(addNewCategoryButton).show()
            }
            17 -> with(owner as ObserverTrackingLiveData<Any?>) {
                // The value is passed on unchanged to the observers tracked by that LiveData.
                notifyObservers(t)
            }
        }
    }
}
