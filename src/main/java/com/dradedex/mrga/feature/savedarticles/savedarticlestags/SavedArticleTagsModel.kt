package com.dradedex.mrga.feature.savedarticles.savedarticlestags

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.blockfilter.ArticleTagMappingDao
import app.blockfilter.TagDao
import com.dradedex.mrga.store.entities.TagEntity
import io.reactivex.rxjava3.disposables.CompositeDisposable

class SavedArticleTagsModel(
    val tagDao: TagDao,
    val articleTagMappingDao: ArticleTagMappingDao
) :
    ViewModel() {

  val disposables = CompositeDisposable()
  val state = MutableLiveData<ViewState>()

  sealed class ViewState {
    data class Content(val tags: List<TagEntity> = emptyList()) : ViewState()
  }

  override fun onCleared() {
    disposables.clear()
  }

  /** The tag tabs' state (the tags observer's name for [state]). */
  val viewState: MutableLiveData<ViewState>
    get() = state
}
