/*
 * Packs many small callbacks into one class. Each constructor stores a numeric kind and two
 * captured values. The interface method called later casts those values back according to that
 * kind. Database, category, tag, search and article-fetch steps run through apply as stream
 * mappers. Player and analytics events reach their listeners through the two invoke methods, test
 * decides when a paged list loads more, and the preference callback switches two swipe settings
 * together. The constructor used must fit the method called, since every cast assumes that kind's
 * own argument types and a mismatch throws ClassCastException.
 */
package app.dispatch

import analytics.AnalyticsDispatcher
import analytics.PlaybackAnalyticsListener
import analytics.PreselectionMapper
import android.util.SparseArray
import androidx.preference.Preference
import androidx.recyclerview.widget.LinearLayoutManager
import app.opml.Category
import app.search.handlers.ArticleItem
import articles.FeedArticle
import audio.AudioSettings
import com.dradedex.mrga.feature.managecategories.ManageCategoriesViewModel
import com.dradedex.mrga.feature.newfeed.create.CategoriesViewModel
import com.dradedex.mrga.feature.newfeed.opml.OpmlImportViewModel
import com.dradedex.mrga.feature.search.SearchViewModel
import com.dradedex.mrga.feature.tag.TagsViewModel
import com.dradedex.mrga.feature.tag.managetags.ManageTagsViewModel
import com.dradedex.mrga.feature.util.RecyclerViewScrollPager
import com.dradedex.mrga.store.entities.CategoryEntity
import com.dradedex.mrga.store.entities.TagEntity
import com.dradedex.mrga.sync.SyncService
import content.ArticleFetcher
import listeners.Checks
import listeners.EventFlags
import listeners.ListenerGroup
import loading.LoadDetails
import metadata.MetadataBundle
import parsing.ArticleParser
import pickers.ChoiceAdapter
import player.MediaEntry
import player.MediaInfo
import player.PlaybackController
import player.PlaybackSpeed
import player.PlayerStateSnapshot
import rxfunctions.Condition
import rxfunctions.Mapper
import rxhelpers.Conditions
import rxoperators.CallableStream
import rxoperators.CollectingStream
import rxoperators.FilteredStream
import rxoperators.IterableStream
import rxoperators.MappedStream
import rxoperators.RetryingStream
import scrollevents.ScrollEvent
import sqlite.SqlDatabase
import tracks.TrackSelections
import video.VideoDimensions
import java.util.Locale
import java.util.Objects
import kotlin.jvm.internal.Ref

class ActionDispatcher :
    ListenerGroup.Event<Any>,
    ListenerGroup.IterationFinishedEvent<Any>,
    Mapper<Any, Any>,
    Preference.OnPreferenceChangeListener,
    Condition<Any> {

    // Selects which of the captured actions this instance performs.
    @JvmField val kind: Int
    /**
     * For kinds 14 and 17 the constructor puts the string here and the other argument in second,
     * so the order of constructor parameters does not always match the order of the fields.
     */
    @JvmField val first: Any
    @JvmField val second: Any

    constructor(leftSwipePreference: Preference, rightSwipePreference: Preference) {
        kind = 19
        first = leftSwipePreference
        second = rightSwipePreference
    }

    constructor(viewModel: ManageCategoriesViewModel, category: CategoryEntity) {
        kind = 15
        first = viewModel
        second = category
    }

    constructor(viewModel: CategoriesViewModel, name: String) {
        kind = 17
        second = viewModel
        first = name
    }

    constructor(viewModel: CategoriesViewModel, preSelectedCategoryIds: LongArray) {
        kind = 16
        first = viewModel
        second = preSelectedCategoryIds
    }

    constructor(viewModel: SearchViewModel, pageInfo: SearchViewModel.PageInfo) {
        kind = 20
        first = viewModel
        second = pageInfo
    }

    constructor(viewModel: TagsViewModel, preSelectedTagIds: LongArray) {
        kind = 22
        first = viewModel
        second = preSelectedTagIds
    }

    constructor(viewModel: ManageTagsViewModel, tag: TagEntity) {
        kind = 23
        first = viewModel
        second = tag
    }

    /**
     * For kind 24 only the layout manager is read, by test; the pager is stored but not used by
     * any method here.
     */
    constructor(pager: RecyclerViewScrollPager, layoutManager: LinearLayoutManager) {
        kind = 24
        first = pager
        second = layoutManager
    }

    constructor(service: SyncService, article: FeedArticle) {
        kind = 25
        first = service
        second = article
    }

    constructor(validator: (CharSequence) -> Boolean, placeHolderUrl: String) {
        kind = 14
        second = validator
        first = placeHolderUrl
    }

    constructor(searchTerm: Ref.ObjectRef<String>, viewModel: SearchViewModel) {
        kind = 21
        first = searchTerm
        second = viewModel
    }

    constructor(categories: List<*>, viewModel: OpmlImportViewModel) {
        kind = 18
        first = categories
        second = viewModel
    }

    constructor(adapter: ChoiceAdapter, holder: ChoiceAdapter.ChoiceViewHolder) {
        kind = 13
        first = adapter
        second = holder
    }

    constructor(snapshot: PlayerStateSnapshot, selections: TrackSelections) {
        kind = 2
        first = snapshot
        second = selections
    }

    constructor(dispatcher: AnalyticsDispatcher, controller: PlaybackController) {
        kind = 5
        first = dispatcher
        second = controller
    }

    constructor(eventTime: PlaybackAnalyticsListener.EventTime, items: List<*>) {
        kind = 7
        first = eventTime
        second = items
    }

    constructor(eventTime: PlaybackAnalyticsListener.EventTime, dimensions: VideoDimensions) {
        kind = 8
        first = eventTime
        second = dimensions
    }

    constructor(eventTime: PlaybackAnalyticsListener.EventTime, metadata: MetadataBundle) {
        kind = 3
        first = eventTime
        second = metadata
    }

    constructor(eventTime: PlaybackAnalyticsListener.EventTime, mediaInfo: MediaInfo) {
        kind = 9
        first = eventTime
        second = mediaInfo
    }

    constructor(eventTime: PlaybackAnalyticsListener.EventTime, entry: MediaEntry) {
        kind = 6
        first = eventTime
        second = entry
    }

    constructor(eventTime: PlaybackAnalyticsListener.EventTime, speed: PlaybackSpeed) {
        kind = 10
        first = eventTime
        second = speed
    }

    constructor(eventTime: PlaybackAnalyticsListener.EventTime, change: PlaybackController.Change) {
        kind = 11
        first = eventTime
        second = change
    }

    constructor(eventTime: PlaybackAnalyticsListener.EventTime, audioSettings: AudioSettings) {
        kind = 4
        first = eventTime
        second = audioSettings
    }

    constructor(eventTime: PlaybackAnalyticsListener.EventTime, loadDetails: LoadDetails) {
        kind = 12
        first = eventTime
        second = loadDetails
    }

    /**
     * A Boolean value enables or disables both swipe preferences together, and any other value
     * leaves them untouched; returning true always lets the preference save the new value.
     */
    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        val leftSwipePreference = first as Preference
        val rightSwipePreference = second as Preference
        if (newValue is Boolean) {
            leftSwipePreference.isEnabled = newValue
            rightSwipePreference.isEnabled = newValue
        }
        return true
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Any {
        return when (kind) {
            0 -> {
                (t as SqlDatabase).execSQL(first as String, second as Array<Any?>)
                Unit
            }
            13 -> {
                val adapter = first as ChoiceAdapter
                val holder = second as ChoiceAdapter.ChoiceViewHolder
                // adapterPosition must be a valid index into choices when this runs; a holder that
                // is no longer bound reports a negative position and the lookup throws.
                adapter.choices[holder.adapterPosition]
            }
            14 -> {
                val validator = second as (CharSequence) -> Boolean
                val placeHolderUrl = first as String
                val text = t as CharSequence
                val isValid = validator(text)
                var url: String? = null
                if (isValid) {
                    // The text typed by the user fills the template through String.format; when
                    // validation fails the url stays null and the result is the pair (false,
                    // null).
                    url = placeHolderUrl.format(text)
                }
                Pair(isValid, url)
            }
            15 -> {
                val viewModel = first as ManageCategoriesViewModel
                val category = second as CategoryEntity
                val count = t as Int
                // Any non-zero count stops the delete by throwing an exception that carries the
                // count; only a count of zero marks the category as deleted.
                if (count != 0) {
                    throw ManageCategoriesViewModel.CategoryDeleteException(count)
                }
                viewModel.categoryDao.markDeleted(category.id)
                Unit
            }
            16 -> {
                val viewModel = first as CategoriesViewModel
                val preSelectedCategoryIds = second as LongArray
                val categories = t as List<*>
                // These are the ids currently ticked in the view model, so a reload keeps the
                // user's choices; the list is empty when no items have been built yet.
                val selectedIds = viewModel.categoryItems
                    ?.filter { it.isSelected }
                    ?.map { it.category.id }
                    ?: emptyList()
                val items = IterableStream(categories).transform(ItemMappers.categoryItems)
                val mapper = PreselectionMapper(selectedIds, viewModel, preSelectedCategoryIds)
                // Maps every raw category to an item, applies the preselection mapper and blocks
                // the calling thread until the whole list is collected.
                CollectingStream(MappedStream(items, mapper)).blockingGet()
            }
            17 -> {
                val viewModel = second as CategoriesViewModel
                val name = first as String
                val order = t as Int
                // A non-zero result is the id of an already stored category with this name.
                val existing = viewModel.categoryDao.countByName(name)
                if (existing == 0) {
                    // Example: with order 4 the new category is stored with order 5 and the
                    // insert's return value is the result; -1L means the name is already taken.
                    viewModel.categoryDao.insert(CategoryEntity(name, order + 1))
                } else {
                    -1L
                }
            }
            18 -> {
                val categories = first as List<Category>
                val viewModel = second as OpmlImportViewModel
                val categoryEntities = t as List<CategoryEntity>
                // Names are lower-cased with Locale.US, so matching ignores case; if two stored
                // entities share a name, toMap keeps the id of the later one.
                val existingIds = categoryEntities.map { it.name.lowercase(Locale.US) to it.id }.toMap()
                val (matched, added) = categories.partition {
                    existingIds.keys.contains(it.name.lowercase(Locale.US))
                }
                // Imported categories that already exist take over the stored id, so no duplicate
                // row is created for them.
                matched.forEach { it.id = existingIds.getValue(it.name.lowercase(Locale.US)) }
                // New categories are ordered after the ones already stored.
                val order = viewModel.categoryDao.getCategoryCount().blockingGet()
                // Example: with 3 categories stored and two new ones, the new ones get orders 3
                // and 4.
                val entities = added.mapIndexed { index, category ->
                    CategoryEntity(category.name, order + index)
                }
                val ids = viewModel.categoryDao.insertAll(*entities.toTypedArray())
                // insertAll returns the ids in insert order, so each new category takes the id at
                // its own index.
                added.forEachIndexed { index, category -> category.id = ids[index] }
                // The result lists matched categories first and new ones after them, so it does
                // not keep the input order.
                matched + added
            }
            20 -> {
                val viewModel = first as SearchViewModel
                val pageInfo = second as SearchViewModel.PageInfo
                var items = t as List<ArticleItem>
                val results = ArrayList<ArticleItem>()
                // Another page of the same query: merge it into the items already shown.
                if (viewModel.feedSearchState.value?.query == pageInfo.query) {
                    // Old header items are dropped, then old and new items are keyed by group name
                    // plus article link, so a repeated article is replaced by the newer copy
                    // rather than shown twice.
                    val merged = (viewModel.feedSearchState.value as SearchViewModel.FeedSearchState).items
                        .filter { it.header.isNullOrEmpty() }
                        .associateBy { it.groupName() + it.article().link }
                        .toMutableMap()
                    merged.putAll(items.associateBy { it.groupName() + it.article().link })
                    items = merged.values.toList()
                }
                // Each group is preceded by a header item carrying the group name.
                for ((group, groupItems) in items.groupBy { it.groupName() }) {
                    val header = ArticleItem()
                    header.header = group
                    results.add(header)
                    results.addAll(groupItems)
                }
                // The third value is true only for a non-empty query with no results, which tells
                // no matches apart from an empty search box.
                SearchViewModel.FeedSearchState(
                    results,
                    pageInfo.query.toString(),
                    pageInfo.query.length > 0 && results.isEmpty()
                )
            }
            21 -> {
                val searchTerm = first as Ref.ObjectRef<String>
                val viewModel = second as SearchViewModel
                val text = t as CharSequence
                // The term is stored in the shared reference before the query starts, so the
                // caller can read which text produced the results.
                searchTerm.element = text.toString()
                viewModel.articleDao.search(text.toString())
            }
            22 -> {
                val viewModel = first as TagsViewModel
                val preSelectedTagIds = second as LongArray
                val tags = t as List<*>
                val selectedIds = viewModel.tagItems
                    ?.filter { it.isSelected }
                    ?.map { it.tag.id }
                    ?: emptyList()
                // Follows the same steps as the category branch, using tag items and the
                // preselected tag ids.
                val items = IterableStream(tags).transform(ItemMappers.tagItems)
                val mapper = PreselectionMapper(selectedIds, viewModel, preSelectedTagIds)
                CollectingStream(MappedStream(items, mapper)).blockingGet()
            }
            23 -> {
                val viewModel = first as ManageTagsViewModel
                val tag = second as TagEntity
                val count = t as Int
                // Any non-zero count stops the tag delete by throwing; only a count of zero marks
                // the tag as deleted.
                if (count != 0) {
                    throw ManageTagsViewModel.TagDeleteException(count)
                }
                viewModel.tagDao.markDeleted(tag.id)
                Unit
            }
            else -> {
                val service = first as SyncService
                val article = second as FeedArticle
                // Uses the article's link and falls back to url when link is null.
                val url = article.link ?: article.url
                val source = CallableStream(ArticleFetcher(service, url))
                // The fetch is wrapped with a retry count of 2 and an always-true condition, then
                // its output is filtered by CONTENT_FILTER and parsed by ArticleParser.
                val retried = RetryingStream(source, 2L, Conditions.ALWAYS_TRUE)
                MappedStream(FilteredStream(retried, SyncFilters.CONTENT_FILTER), ArticleParser.INSTANCE)
            }
        }
    }

    /**
     * Delivers one event to one listener. Kind 2 passes the snapshot's track groups together with
     * the selections, each analytics kind calls its matching method, and any kind not listed, 12
     * included, ends in onLoadDetailsChanged.
     */
    override fun invoke(listener: Any) {
        when (kind) {
            2 -> {
                val snapshot = first as PlayerStateSnapshot
                val selections = second as TrackSelections
                (listener as PlaybackController.Listener).onTracksChanged(snapshot.trackGroups, selections)
            }
            3 -> (listener as PlaybackAnalyticsListener).onMetadata()
            4 -> (listener as PlaybackAnalyticsListener).onAudioSettingsChanged()
            6 -> (listener as PlaybackAnalyticsListener).onMediaEntryChanged()
            7 -> (listener as PlaybackAnalyticsListener).onItemsChanged()
            8 -> {
                val analyticsListener = listener as PlaybackAnalyticsListener
                analyticsListener.onVideoDimensionsChanged()
                // Kind 8 notifies both the dimensions callback and the size callback, in that
                // order.
                analyticsListener.onVideoSizeChanged()
            }
            9 -> (listener as PlaybackAnalyticsListener).onMediaInfoChanged()
            10 -> (listener as PlaybackAnalyticsListener).onPlaybackSpeedChanged()
            11 -> (listener as PlaybackAnalyticsListener).onPlaybackChange()
            else -> (listener as PlaybackAnalyticsListener).onLoadDetailsChanged()
        }
    }

    /**
     * Used with kind 5. For each flag it looks up the dispatcher's event time under the flag's key
     * and requires it to exist, so a flag with no recorded time throws NullPointerException before
     * onEvents is reached.
     */
    override fun invoke(listener: Any, eventFlags: EventFlags) {
        val dispatcher = first as AnalyticsDispatcher
        val analyticsListener = listener as PlaybackAnalyticsListener
        val eventTimes = dispatcher.eventTimes
        val events = SparseArray<PlaybackAnalyticsListener.EventTime>(eventFlags.size())
        for (i in 0 until eventFlags.size()) {
            Checks.checkIndex(i, 0, eventFlags.size())
            val key = eventFlags.flags.keyAt(i)
            events.append(key, Objects.requireNonNull(eventTimes.get(key)))
        }
        analyticsListener.onEvents()
    }

    /**
     * Example: a vertical list with dy 12, 50 items, 10 children on screen and last visible
     * position 36 gives 50 - 10 = 40 <= 36 + 4, so it returns true. A dy of 0 or less always
     * returns false.
     */
    override fun test(t: Any): Boolean {
        val layoutManager = second as LinearLayoutManager
        val event = t as ScrollEvent
        val scrollDistance = if (layoutManager.orientation == LinearLayoutManager.HORIZONTAL) event.dx else event.dy
        // Load more once the user scrolls forward to within four items of the end.
        return scrollDistance > 0 &&
            layoutManager.itemCount - event.view.childCount <= layoutManager.findLastVisibleItemPosition() + 4
    }
}
