package app.saved.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.belberia.BelbeRiaAdapter
import app.search.handlers.FilterCountObserver
import app.search.handlers.FilterSelection
import app.search.handlers.FilterSelectionItem
import app.search.handlers.SearchFragment
import app.search.state.DefaultFeeds
import app.search.state.SearchFeedsAdapter
import app.widget.configuration.FeedFragment
import com.dradedex.mrga.feature.savedarticles.SavedArticleWebViewActivity
import com.dradedex.mrga.feature.search.SearchViewModel
import com.dradedex.mrga.feature.searchfeeds.SearchFeedsActivity
import com.dradedex.mrga.feature.singlefeed.SingleFeedActivity
import com.dradedex.mrga.feature.subscriptions.manage.ManageSubscriptionsActivity
import com.dradedex.mrga.feature.subscriptions.recommendations.categories.RecommendedCategoriesActivity
import com.dradedex.mrga.feature.subscriptions.recommendations.feed.BelbeRiaActivity
import com.dradedex.mrga.feature.tag.TagsActivity
import com.dradedex.mrga.feature.tag.managetags.ManageTagsActivity
import com.dradedex.mrga.feature.web.AccessWebActivity
import com.dradedex.mrga.feature.webview.WebViewActivity
import com.dradedex.mrga.feature.widget.create.WidgetCreateActivity

class ClickListener private constructor(
    private val kind: Int,
    private val target: Any,
) : View.OnClickListener {

    constructor(data: SavedArticleWebViewActivity) : this(0, data)
    constructor(data: SearchFragment) : this(1, data)
    constructor(data: SearchFeedsActivity) : this(2, data)
    constructor(data: SearchFeedsAdapter.FeedViewHolder) : this(3, data)
    constructor(data: SingleFeedActivity) : this(4, data)
    constructor(data: ManageSubscriptionsActivity) : this(5, data)
    constructor(data: RecommendedCategoriesActivity) : this(6, data)
    constructor(data: BelbeRiaActivity) : this(7, data)
    constructor(data: BelbeRiaAdapter.RecommendedFeedViewHolder) : this(8, data)
    constructor(data: TagsActivity) : this(9, data)
    constructor(data: ManageTagsActivity) : this(10, data)
    constructor(data: AccessWebActivity) : this(11, data)
    constructor(data: WebViewActivity) : this(12, data)
    constructor(data: FeedFragment) : this(13, data)
    constructor(data: WidgetCreateActivity) : this(14, data)


    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as SavedArticleWebViewActivity).onBackPressed()
            1 -> {
                val target = (target as SearchFragment)
                val ctx = target.searchViewModel
                val observer = FilterCountObserver(target)
                ctx.mutableFilterState.value?.options?.mapValues { outer ->
                    outer.value.map { new ->
                        FilterSelectionItem(
                            new.name, new.displayString,
                            ctx.filterOptions[SearchViewModel.FilterType.fromQueryKeyName(outer.key)!!]
                                ?.any { inner -> inner.displayString == new.displayString } == true
                        )
                    }
                }?.let { m ->
                    ctx.filterChangeSubject.accept(FilterSelection(m, observer))
                }
            }

            2 -> (target as SearchFeedsActivity).onBackPressed()
            3 -> {
                val target = (target as SearchFeedsAdapter.FeedViewHolder)
                target.adapterPosition.takeIf { it != RecyclerView.NO_POSITION }
                    ?.let {
                        target.adapter.let { adapter ->
                            val item = adapter.currentList[it]
                            val feed = (item as DefaultFeeds).feed
                            feed.selected = !feed.selected
                            adapter.notifyItemRangeChanged(it, 1)
                            adapter.itemClicks.accept(adapter.currentList[it])
                        }
                    }
            }

            4 -> (target as SingleFeedActivity).onNavigationClick()
            5 -> (target as ManageSubscriptionsActivity).onBackPressed()
            6 -> (target as RecommendedCategoriesActivity).onBackPressed()
            7 -> (target as BelbeRiaActivity).onBackPressed()
            8 -> {
                val target = (target as BelbeRiaAdapter.RecommendedFeedViewHolder)
                target.adapterPosition.takeIf { it != RecyclerView.NO_POSITION }
                    ?.let { pos ->
                        target.adapter.let { adapter ->
                            val item = adapter.currentList[pos]
                            item.selected = !item.selected
                            adapter.notifyItemChanged(pos)
                            adapter.clicks.accept(item)
                        }
                    }
            }

            9 -> (target as TagsActivity).onBackPressed()
            10 -> (target as ManageTagsActivity).onBackPressed()
            11 -> (target as AccessWebActivity).onBackPressed()
            12 -> WebViewActivity.onNavigationClick(target as WebViewActivity, view)
            13 -> (target as FeedFragment).onBackPressed()
            else -> (target as WidgetCreateActivity).onBackPressed()
        }
    }
}
