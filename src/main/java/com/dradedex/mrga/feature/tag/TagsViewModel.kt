package com.dradedex.mrga.feature.tag

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.blockfilter.ArticleTagMappingDao
import app.blockfilter.TagDao
import app.tags.ErrorIgnoringCallback
import app.tags.TagCreationResultHandler
import app.tags.TagListItem
import app.tags.TagsViewModelCallable
import com.dradedex.mrga.store.entities.TagEntity
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * State of the tags screen: every tag with whether it is selected. The screen either returns the
 * selection to its caller or stores it as the tags of one saved article; new tags are created inline.
 */
class TagsViewModel(
    @JvmField val tagDao: TagDao,
    @JvmField val articleTagDao: ArticleTagMappingDao,
) : ViewModel() {

    /** The tag rows, and whether the article's tags were just stored (the screen then closes). */
    data class State(@JvmField val items: List<TagListItem>, @JvmField val updated: Boolean)

    /** The plain tag list, as the other list observers see it. */
    data class UiState(@JvmField val tags: List<TagEntity>)

    @JvmField
    val disposables = CompositeDisposable()

    @JvmField
    val state: BehaviorRelay<State> = BehaviorRelay.createDefault(State(emptyList(), false))

    @JvmField
    val uiState: BehaviorRelay<UiState> = BehaviorRelay.create()

    /**
     * The tag rows and whether the article's tags were just stored, under the names of the merged list
     * callbacks: [mutableState] follows [state], and a callback that gets a new list of rows updates it.
     */
    data class ViewState(@JvmField val items: List<TagListItem> = emptyList(), @JvmField val updated: Boolean = false)

    @JvmField
    val mutableState: BehaviorRelay<ViewState> = BehaviorRelay.createDefault(ViewState())

    init {
        disposables += state.subscribe { mutableState.accept(ViewState(it.items, it.updated)) }
    }

    /** One-off messages (string resources) for the screen's snackbar. */
    @JvmField
    val messages = MutableLiveData<Int>()

    /** Taps on "add tag": the screen shows the new-tag dialog. */
    @JvmField
    val addTagClicks: PublishRelay<Unit> = PublishRelay.create()

    @JvmField
    var tags: List<TagEntity> = emptyList()

    private var started = false

    /** The rows of the list now shown, or null before the tags are loaded. */
    val tagItems: List<TagListItem>?
        get() = state.value?.items

    /** Starts listening to the tags; [preSelectedTagIds] are selected when first shown. */
    fun start(preSelectedTagIds: LongArray) {
        if (started) return
        started = true
        val preselected = preSelectedTagIds.toSet()
        var first = true
        disposables += tagDao.observeTags()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {}, onNext = { list ->
                tags = list
                uiState.accept(UiState(list))
                val selectedIds = getSelectedItems().map { it.entity.id }.toSet()
                val items = list.map { tag ->
                    TagListItem(tag, tag.id in selectedIds || (first && tag.id in preselected))
                }
                first = false
                val current = state.value!!
                state.accept(State(items, current.updated))
            })
    }

    fun getSelectedItems(): List<TagListItem> = state.value?.items?.filter { it.selected } ?: emptyList()

    /** Flips the selection of one row. */
    fun toggle(item: TagListItem) {
        val current = state.value!!
        val items = current.items.map {
            if (it.entity.id == item.entity.id) TagListItem(it.entity, !it.selected) else it
        }
        state.accept(State(items, current.updated))
    }

    /** Creates a tag named [name]; the screen is told whether it was created or already existed. */
    fun createTag(name: String) {
        val trimmed = name.trim()
        if (trimmed.isEmpty()) return
        // a name already taken is reported as id -1, like an insert that was ignored
        disposables += Single.fromCallable {
            if (tagDao.countByName(trimmed) > 0) -1L else TagsViewModelCallable(this, trimmed, 1).call() as Long
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ TagCreationResultHandler(this).invoke(it) }, { ErrorIgnoringCallback.INSTANCE.invoke(it) })
    }

    override fun onCleared() {
        disposables.clear()
    }
}
