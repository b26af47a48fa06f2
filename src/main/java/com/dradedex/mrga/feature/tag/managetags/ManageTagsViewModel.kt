package com.dradedex.mrga.feature.tag.managetags

import androidx.lifecycle.ViewModel
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.dradedex.mrga.store.entities.TagEntity
import app.blockfilter.ArticleTagMappingDao
import app.blockfilter.FeedItemDao
import app.blockfilter.TagDao
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class ManageTagsViewModel(
    private val tagDao: TagDao,
    private val savedArticleDao: FeedItemDao,
    private val articleTagMappingDao: ArticleTagMappingDao
) : ViewModel() {

    sealed class ManageTagsState {
        object ManageTagsLoading : ManageTagsState()
        data class Content(val tags: List<TagEntity>) : ManageTagsState()
    }

    class MappedArticlesException(val mappedArticles: Int) : Exception()

    data class DeleteConfirmationDialogState(
        val position: Int,
        val tag: TagEntity,
        val mappedArticles: Int
    )

    private val disposables = CompositeDisposable()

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
        disposables += tagDao.getAllTags()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onError = {
                    Timber.e(it)
                },
                onNext = {
                    mutableState.accept(ManageTagsState.Content(it))
                }
            )
    }

    fun deleteTag(position: Int, tag: TagEntity) {
        disposables += savedArticleDao.deleteById(tag.id)
            .map {
                val articleCount = articleTagMappingDao.getArticleCount(tag.id)
                if (articleCount != 0) {
                    throw MappedArticlesException(articleCount)
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    if (it is MappedArticlesException) {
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
}
