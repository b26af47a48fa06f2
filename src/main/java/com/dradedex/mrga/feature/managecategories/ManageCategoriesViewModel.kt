package com.dradedex.mrga.feature.managecategories

import androidx.lifecycle.ViewModel
import app.background.CategoriesListLambda
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import com.dradedex.mrga.store.entities.CategoryEntity
import app.blockfilter.CategoryDao
import app.blockfilter.FeedCategoryMappingDao
import app.blockfilter.CategoryDao2
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

class ManageCategoriesViewModel(
    @JvmField val categoryDao: CategoryDao,
    private val feedDao: CategoryDao2,
    private val feedCategoryMappingDao: FeedCategoryMappingDao,
) : ViewModel() {
  /**
   * BehaviorRelay replays its latest State, so a late subscriber still gets Loading or the current
   * list.
   */
  val state = BehaviorRelay.create<State>()
  @JvmField val loading = PublishRelay.create<Boolean>()

  /** The list as the Java observers see it (loading, then the categories); [CategoriesListLambda] feeds it. */
  @JvmField val mutableViewState = relays.MutableValue<ViewState>().apply { accept(ViewState.Loading) }

  private val deleteConfirmation = PublishRelay.create<DeleteConfirmationDialogState>()
  /**
   * hide() lets callers only observe; only this class can emit a confirmation.
   */
  val deleteConfirmationFlow: Observable<DeleteConfirmationDialogState> = deleteConfirmation.hide()

  private val deletedPosition = PublishRelay.create<Int>()
  val deletedPositionFlow: Observable<Int> = deletedPosition.hide()

  @JvmField val disposables = CompositeDisposable()

  sealed class State {
    object Loading : State()

    data class Content(
        val categories: List<CategoryEntity>,
    ) : State()
  }

  data class DeleteConfirmationDialogState(
      val position: Int,
      val category: CategoryEntity,
      val subscribedFeeds: Int,
  )

  init {
    state.accept(State.Loading)
    loading.accept(false)
    /**
     * Each emission updates both state and mutableViewState. Errors are dropped, so both keep
     * their last value.
     */
    disposables += categoryDao.observeCategories()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeBy(onError = { }, onNext = { state.accept(State.Content(it)); CategoriesListLambda(this).invoke(it) })
  }

  /** True once the order the user dragged the categories into is saved. */
  val savedFlow: Observable<Boolean> = loading.hide()

  /** Saves [categories] in the order shown: each gets its position as its sort order. */
  fun saveOrder(categories: List<CategoryEntity>) {
    disposables += io.reactivex.rxjava3.core.Completable
        .fromAction {
          // The sort order is the list index: [A, B, C] become 0, 1, 2. The name, id and isDeleted
          // of each category are kept.
          categoryDao.update(categories.mapIndexed { index, category ->
            CategoryEntity(category.name, index, category.id, category.isDeleted)
          })
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeBy(onError = { loading.accept(false) }, onComplete = { loading.accept(true) })
  }

  override fun onCleared() {
    disposables.dispose()
  }

  fun deleteCategory(position: Int, category: CategoryEntity) {
    // Three subscribed feeds, one of which is also in another category, make the dialog say 2.
    val disposable =
        feedDao
            .observeWithCount(category.id, true).map { it.size }
            // Fails with CategoryInUseException while feeds are still subscribed to the category.
            .map { subscribedFeeds ->
              if (subscribedFeeds > 0) {
                // the confirmation counts the feeds that go with the category: those, switched on or off, in no
                // other category
                throw CategoryInUseException(feedCategoryMappingDao.getFeedIdsWithSwitchedOff(category.id).blockingGet()
                    .count { id -> feedCategoryMappingDao.getByFeedId(id).size == 1 })
              }
              // This is reached only with no subscribed feeds. Mappings and feeds left in no
              // category are still removed.
              deleteWithItsFeeds(category)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { err ->
                  if (err is CategoryInUseException) {
                    // Only CategoryInUseException opens the dialog; any other error emits nothing.
                    deleteConfirmation.accept(
                        DeleteConfirmationDialogState(
                            position = position,
                            category = category,
                            subscribedFeeds = err.subscribedFeeds,
                        ))
                  }
                },
                onSuccess = {
                  deletedPosition.accept(position)
                },
            )
    // Added to disposables so that onCleared cancels a delete still in flight.
    disposables += disposable
  }

  /** Deletes [category] although feeds are subscribed to it, with the feeds that are then in no category. */
  fun deleteWithFeeds(position: Int, category: CategoryEntity) {
    disposables += io.reactivex.rxjava3.core.Completable
        .fromAction { deleteWithItsFeeds(category) }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeBy(onError = { }, onComplete = { deletedPosition.accept(position) })
  }

  /**
   * Deletes [category]: the mappings of its feeds to it go first, and the feeds, switched on or off, that are then in
   * no category go with it, as the confirmation says; a feed still in another category stays.
   */
  private fun deleteWithItsFeeds(category: CategoryEntity) {
    // The feed ids are read before the mappings go, because afterwards this category would list
    // none.
    val feedIds = feedCategoryMappingDao.getFeedIdsWithSwitchedOff(category.id).blockingGet()
    // The mappings are removed before the category that they point to.
    feedCategoryMappingDao.deleteByCategoryId(category.id)
    categoryDao.deleteCategoryById(category.id)
    // A feed with no mapping left was only in this category, so it goes too.
    feedIds.filter { id -> feedCategoryMappingDao.getByFeedId(id).isEmpty() }.forEach(feedDao::deleteById)
  }

  class CategoryInUseException(
      val subscribedFeeds: Int,
  ) : Exception()

  /** What the list screen shows, as its Java observers see it: loading, or the categories. */
  sealed class ViewState {
    object Loading : ViewState()

    class Content(@JvmField val items: List<CategoryEntity>) : ViewState()
  }

  /** Asks the user to confirm deleting [category], which [count] subscribed feeds still use. */
  class DeleteConfirmationState(
      @JvmField val position: Int,
      @JvmField val category: CategoryEntity,
      @JvmField val count: Int,
  )

  /** Takes [category] off every feed filed under it, so that the category itself can go next. */
  fun removeCategoryFromFeeds(category: CategoryEntity) {
    feedCategoryMappingDao.deleteByCategoryId(category.id)
  }

  /** Refuses to delete a category that [subscribedFeeds] subscribed feeds still use (the holders' delete step). */
  class CategoryDeleteException(
      @JvmField val subscribedFeeds: Int,
  ) : Exception("Category is used by $subscribedFeeds subscribed feeds")

  /** The categories' DAO, for the merged lambda holders that run this screen's steps outside the class. */
  internal val daoOfCategories: CategoryDao
    get() = categoryDao
}
