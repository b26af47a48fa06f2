/*
 * Backs the tag-management screen. Creation starts observing the tag table, and each list replaces
 * state, which begins as Loading and replays its latest value to new subscribers. createTag trims
 * the name, reports -1 if that name already exists or else the inserted id, and hands the result
 * to TagCreatedCallback on the main thread. deleteTag calls savedArticleDao.deleteById with the
 * tag's id, then counts the tag's article mappings and, if any remain, emits a
 * DeleteConfirmationDialogState on deleteDialog.
 */
package com.dradedex.mrga.feature.tag.managetags

import androidx.lifecycle.ViewModel
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import com.dradedex.mrga.store.entities.TagEntity
import app.blockfilter.ArticleTagMappingDao
import app.blockfilter.FeedItemDao
import app.blockfilter.TagDao
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

class ManageTagsViewModel(
    @JvmField val tagDao: TagDao,
    private val savedArticleDao: FeedItemDao,
    @JvmField val articleTagMappingDao: ArticleTagMappingDao
) : ViewModel() {

    sealed class ManageTagsState {
        object ManageTagsLoading : ManageTagsState()
        data class Content(val tags: List<TagEntity>) : ManageTagsState()
        /** The tag list as the screen's observer reads it. */
        data class ManageTagsContent(@JvmField val tags: List<TagEntity>) : ManageTagsState()
    }

    /**
     * Carries the mapping count from the map step in deleteTag to its error handler.
     */
    class MappedArticlesException(val mappedArticles: Int) : Exception()

    /** Deleting a tag that saved articles still carry: the user confirms first. */
    class TagDeleteException(@JvmField val count: Int) : Exception()

    /** The screen's one-off messages (string resources). */
    @JvmField
    val messages: PublishRelay<Int> = PublishRelay.create()

    /** The tag list and loading state, for the screen. */
    val state: Observable<ManageTagsState> get() = mutableState.hide()

    /** Creates a tag named [name]; [messages] tells whether it was created or already existed. */
    fun createTag(name: String) {
        /**
         * Example: "  Work " is looked up and stored as Work.
         */
        val trimmed = name.trim()
        // a name already taken is reported as id -1, like an insert that was ignored
        disposables += io.reactivex.rxjava3.core.Single.fromCallable {
            // The count and the insert run one after the other, on the same io thread, inside one
            // callable.
            if (tagDao.countByName(trimmed) > 0) -1L else tagDao.insert(TagEntity(trimmed))
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { Timber.e(it) }, onSuccess = { managetags.ui.TagCreatedCallback(this).invoke(it) })
    }

    /**
     * position is passed through unchanged from the caller of deleteTag; mappedArticles is the
     * nonzero count that was found.
     */
    data class DeleteConfirmationDialogState(
        @JvmField val position: Int,
        @JvmField val tag: TagEntity,
        @JvmField val mappedArticles: Int
    )

    /**
     * This must stay above the init block. Kotlin runs property initializers and init blocks in
     * source order, so init would meet a null disposables if this moved below it.
     */
    @JvmField val disposables = CompositeDisposable()

    /**
     * Before the first tag list, a subscriber receives Loading; after it, a subscriber gets the
     * latest content at once.
     */
    private val mutableState = BehaviorRelay.create<ManageTagsState>().apply {
        accept(ManageTagsState.ManageTagsLoading)
    }
    private val mutableLoading = PublishRelay.create<Boolean>().apply { accept(false) }
    private val mutableDeleteDialog = PublishRelay.create<DeleteConfirmationDialogState>()
    private val mutableArticleCount = PublishRelay.create<Int>()

    val deleteDialog: Observable<DeleteConfirmationDialogState> = mutableDeleteDialog.hide()
    val articleCount: Observable<Int> = mutableArticleCount

    override fun onCleared() {
        disposables.clear()
    }

    init {
        // subscribeOn affects the source wherever it appears, so the query runs on io, and
        // observeOn still delivers the lists on the main thread.
        disposables += tagDao.observeTags()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onError = {
                    Timber.e(it)
                },
                onNext = {
                    mutableState.accept(ManageTagsState.ManageTagsContent(it))
                }
            )
    }

    fun deleteTag(position: Int, tag: TagEntity) {
        disposables += savedArticleDao.deleteById(tag.id)
            .map {
                // Runs only after deleteById succeeds, and on the io thread.
                val articleCount = articleTagMappingDao.getArticleCount(tag.id)
                if (articleCount != 0) {
                    // Throwing here turns the success into onError, which is how the count reaches
                    // the dialog.
                    throw MappedArticlesException(articleCount)
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    if (it is MappedArticlesException) {
                        // Only MappedArticlesException opens the dialog; any other error is
                        // dropped silently.
                        mutableDeleteDialog.accept(
                            DeleteConfirmationDialogState(
                                position, tag, it.mappedArticles
                            )
                        )
                    }
                },
                onSuccess = { }
            )
    }

    /** The tags' DAO, for the Java helpers that insert a tag. */
    fun getTagDao(): TagDao = tagDao
}
