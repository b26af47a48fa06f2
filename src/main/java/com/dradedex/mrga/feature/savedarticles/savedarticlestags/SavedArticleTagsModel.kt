package com.dradedex.mrga.feature.savedarticles.savedarticlestags

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.blockfilter.ArticleTagMappingDao
import app.blockfilter.TagDao
import com.dradedex.mrga.store.entities.TagEntity
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * This is the view model for the saved-article tags. The DAOs are exposed both as fields and
 * through getters.
 */
class SavedArticleTagsModel(
    @JvmField
    val tagDao: TagDao,
    @JvmField
    val articleTagMappingDao: ArticleTagMappingDao
) :
    ViewModel() {

  @JvmField
  val disposables = CompositeDisposable()
  /**
   * This holds no value until something posts one.
   */
  @JvmField
  val state = MutableLiveData<ViewState>()

  /**
   * Content is the only state. Its tags are empty until a list is supplied.
   */
  sealed class ViewState {
    data class Content(val tags: List<TagEntity> = emptyList()) : ViewState()
  }

  /**
   * Every subscription added to disposables is disposed here, so none outlives the view model.
   */
  override fun onCleared() {
    disposables.clear()
  }

  /** The tag tabs' state (the tags observer's name for [state]). */
  val viewState: MutableLiveData<ViewState>
    get() = state

  // The getter forms, for the Java callers that call them (the others read the fields).
  fun getTagDao(): TagDao = tagDao
  fun getArticleTagMappingDao(): ArticleTagMappingDao = articleTagMappingDao
  fun getDisposables(): CompositeDisposable = disposables
  fun getState(): MutableLiveData<ViewState> = state
}
