package com.dradedex.mrga.feature.feed.articles

import android.content.SharedPreferences

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dradedex.plenary.R

import app.blockfilter.ArticleDao
import data.ArticleQuery
import app.blockfilter.KeyedListDao

import app.addurl.Downloader as ArticleDownloader
import download.AudioMeta
import download.DownloadRequest

import entity.DeletedArticlesEntity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import model.ArticleItem

import app.di.MediaPlayerFactory as PlayerFactory

import sf.c
import sf.g

class ArticlesViewModel constructor(
  @JvmField val articleDao: ArticleDao,
  val downloader: ArticleDownloader,
  @JvmField val articleQuery: ArticleQuery,
  val deletedArticlesDao: KeyedListDao,
  @JvmField val playerFactory: PlayerFactory,
  defaultPrefs: SharedPreferences
) : ViewModel() {

  enum class Filter(
    @DrawableRes val emptyImage: Int,
    @StringRes val emptyTitle: Int,
    @StringRes val emptyMessage: Int
  ) {
    All(
      R.drawable.ic_feed,
      R.string.no_article,
      R.string.no_article_message
    ),
    Unread(
      R.drawable.ic_read,
      R.string.all_caught_up_title,
      R.string.all_caught_up_message
    ),
    Favorite(
      R.drawable.ic_favorite_border,
      R.string.no_favorites_title,
      R.string.no_favorites_message
    )
  }

  sealed class UiState {
    object Error : UiState()
    object Loading : UiState()
    object Idle : UiState()
  }

  data class ActionsViewState(
    val noOfItems: Int,
    val areAllFavorites: Boolean,
    val areAllRead: Boolean,
    val areAllSaved: Boolean,
    val hasAtleastOneMedia: Boolean
  )

  private val disposables = ye.b_2(0)

  @JvmField val uiStateSource = s9.b_2<UiState>()

  @JvmField
  val actionsViewStateSource = MutableLiveData<ActionsViewState>()
  val actionsViewState: LiveData<ActionsViewState> = actionsViewStateSource

  @JvmField val completionSource = app.files.FileQueue<Unit>()
  private val completionSourceLocal = s9.c_2<Long>()
  val completionLive: ve.l_2<Long> = if_.r_2(completionSourceLocal)

  private fun queryOf(model: ArticlesViewModel): ArticleQuery.Source {
    return when (model.feedType) {
      ArticleFeedType.TYPE_DEFAULT -> {
        if (model.feedId == -1L) {
          ArticleQuery.Source.All
        } else {
          ArticleQuery.Source.Feed(model.feedId)
        }
      }
      ArticleFeedType.TYPE_SINGLE_FEED -> {
        ArticleQuery.Source.SingleFeed(model.singleFeedId)
      }
    }
  }

  @JvmField
  val filterSource = s9.b_2<Filter>()
  @JvmField val feedIdSource = s9.b_2<Long>()
  @JvmField val singleFeedIdSource = s9.b_2<Long>()
  val completionEvents: ve.l_2<Unit> = if_.r_2(completionSource)

  private val selectedItemPositions = s9.b_2<List<Int>>()
  @JvmField val removedPositions = s9.b_2<List<Int>>()

  var feedType = ArticleFeedType.TYPE_DEFAULT
  @JvmField
  var feedId: Long = -1L
  var singleFeedId: Long = -1L

  @JvmField val selectedArticleIds = mutableSetOf<String>()
  fun getSelectedArticleIds(): List<String> {
    return (articlesSource?.invoke() ?: listOf()).filterIndexed { i, _ ->
      selectedItemPositions.D().contains(i)
    }.map { it.id }
  }

  fun clearSelection() {
    selectedArticleIds.clear()
    selectedItemPositions.e(listOf())
  }

  val pendingSaves = s9.c_2<List<DownloadRequest>>()
  fun onSaveClick(position: Int, confirmed: Boolean, article: ArticleItem, includeMedia: Boolean) {
    if (article.isSaved) {
      if (!confirmed) {
        pendingSaveId.e(article.id)
      } else {
        snackbarMessage.e(R.string.removing_from_saved)
        viewModelScope.launch {
          listOf(article.id).also {
            downloader.removeSaved(it)
          }
        }
      }
    } else {
      viewModelScope.launch {
        listOf(article.id).also {
          snackbarMessage.e(R.string.saving_article)

          it.map { id ->
            if (includeMedia) {
              DownloadRequest(
                articleId = id,
                audioMeta = AudioMeta(
                  article.mediaUrl,
                  article.title,
                  article.feedTitle,
                  article.link,
                  article.imageUrl,
                  article.mediaUrl,
                  article.feedImageUrl,
                  article.feedColor
                )
              )
            } else {
              DownloadRequest(articleId = id)
            }
          }.also {
            pendingSaves.e(it)
            article.isSaving = true
          }

          savedPositions.e(listOf(position))
        }
      }
    }
  }

  fun onSaveClicked(includeMedia: Boolean) {
    viewModelScope.launch { onSaveClicked(includeMedia, withContext(Dispatchers.IO) { articlesSource?.invoke() }) }
  }

  /** Saves the selected of these [articles] (the list's, read off the main thread: its source is a database query). */
  fun onSaveClicked(includeMedia: Boolean, articles: List<ArticleItem>?) {
    actionsViewStateSource.value?.let { state ->
      val mediaArticles = (articles ?: listOf()).filterIndexed { i, _ ->
        selectedItemPositions.D().contains(i)
      }

      if (state.areAllSaved) {
        snackbarMessage.e(R.string.removing_from_saved)
        viewModelScope.launch {
          withContext(Dispatchers.IO, ArticleLinkCollector(this@ArticlesViewModel, mediaArticles))
        }
      } else {
        snackbarMessage.e(R.string.saving_articles)
        mediaArticles.forEach {
          if (!it.isSaved) {
            it.isSaving = true
          }
        }

        mediaArticles.filterNot { it.isSaved }.let {
          pendingSaves.e(listOf())
          pendingSaves.e(it.map { a ->
            if (includeMedia) {
              DownloadRequest(
                articleId = a.id,
                audioMeta = AudioMeta(
                  a.mediaUrl,
                  a.title,
                  a.feedTitle,
                  a.link,
                  a.imageUrl,
                  a.mediaUrl,
                  a.feedImage(),
                  a.feedColor
                )
              )
            } else {
              DownloadRequest(articleId = a.id)
            }
          })
        }
        selectedItemPositions.D().also {
          savedPositions.e(it.toList())
        }
      }

      clearSelection()
    }
  }

  fun reloadFilter() {
    filterSource.e(filterSource.D())
  }

  fun toggleSelection(position: Int, article: ArticleItem) {
    selectedItemPositions.D().toMutableList().also {
      if (it.remove(position)) {
        selectedArticleIds.remove(article.id)
        removedPositions.e(listOf(position))
      } else {
        selectedArticleIds.add(article.id)
        it.add(position)
      }

      selectedItemPositions.e(it)
    }
  }

  fun loadNextPage(i2: Int, i3: Int) {
    val (favorite, read) =
      when (filterSource.D()) {
        Filter.Unread -> {
          null to 0
        }
        Filter.Favorite -> {
          1 to null
        }
        else -> {
          null to null
        }
      }

    var feedId: Long? = null
    var singleFeedId: Long? = null
    when (feedType) {
      ArticleFeedType.TYPE_DEFAULT -> {
        if (this.feedId != -1L) {
          feedId = this.feedId
        }
      }
      ArticleFeedType.TYPE_SINGLE_FEED -> {
        singleFeedId = this.singleFeedId
      }
    }

    val articles =
      when (sortOrder) {
        ArticleQuery.SortOrder.Newest -> articleDao.nextPageByNewest(
          i2,
          i3 + 1,
          feedId,
          singleFeedId,
          favorite,
          read
        )
        ArticleQuery.SortOrder.Oldest -> articleDao.nextPageByOldest(
          i2,
          i3 + 1,
          feedId,
          singleFeedId,
          favorite,
          read
        )
        ArticleQuery.SortOrder.Default -> articleDao.nextPageByDefault(
          i2,
          i3 + 1,
          feedId,
          singleFeedId,
          favorite,
          read
        )
      }

    disposables.g(
      articles.f(tf.a_2.c)
        .c(onComplete = {
          completionSource.e(Unit)
        })
    )
  }

  @JvmField
  var sortOrder: ArticleQuery.SortOrder =
    ArticleQuery.SortOrder.Default

  fun setSortOrder(sortOrder: ArticleQuery.SortOrder) {
    this.sortOrder =
      sortOrder
  }

  fun loadPreviousPage(i2: Int, i3: Int) {
    val (favorite, read) =
      when (filterSource.D()) {
        Filter.Unread -> {
          null to 0
        }
        Filter.Favorite -> {
          1 to null
        }
        else -> {
          null to null
        }
      }

    var feedId: Long? = null
    var singleFeedId: Long? = null
    when (feedType) {
      ArticleFeedType.TYPE_DEFAULT -> {
        if (this.feedId != -1L) {
          feedId = this.feedId
        }
      }
      ArticleFeedType.TYPE_SINGLE_FEED -> {
        singleFeedId = this.singleFeedId
      }
    }

    val articles =
      when (sortOrder) {
        ArticleQuery.SortOrder.Newest -> articleDao.previousPageByNewest(
          i2,
          i3,
          feedId,
          singleFeedId,
          favorite,
          read
        )
        ArticleQuery.SortOrder.Oldest -> articleDao.previousPageByOldest(
          i2,
          i3,
          feedId,
          singleFeedId,
          favorite,
          read
        )
        ArticleQuery.SortOrder.Default -> articleDao.previousPageByDefault(
          i2,
          i3,
          feedId,
          singleFeedId,
          favorite,
          read
        )
      }

    disposables.g(
      articles.f(tf.a_2.c)
        .c(onComplete = {
          completionSource.e(Unit)
        })
    )

  }

  fun setFilter(filter: Filter) = filterSource.e(filter)

  @JvmField
  var articlesSource: (() -> List<ArticleItem>)? = null

  val selectedPositionsLive: ve.l_2<List<Int>> = if_.r_2(selectedItemPositions)

  val savedPositions = s9.c_2<List<Int>>()
  val savedPositionsLive: ve.l_2<List<Int>> = if_.r_2(savedPositions)

  fun markArticleRead(selectedArticle: ArticleItem) {
    disposables.g(
      articleDao.markRead(listOf(selectedArticle.id))
        .f(tf.a_2.c)
        .c(onComplete = {
          completionSource.e(Unit)
        })
    )
  }

  fun markArticleUnread(article: ArticleItem) {
    disposables.g(
      articleDao.markUnread(listOf(article.id))
        .subscribeOn(tf.a_2.c)
        .c(onComplete = {
          completionSource.e(Unit)
        })
    )
  }

  fun deleteSingleArticle(article: ArticleItem) {
    viewModelScope.launch(Dispatchers.IO) {
      if (articleDao.deleteArticles(setOf(article.id)) > 0) {
        deletedArticlesDao.insert(DeletedArticlesEntity(article.id, true))
      }
    }
  }

  private val snackbarMessage = s9.c_2<Int>()
  val snackbarMessageLive: ve.l_2<Int> = if_.r_2(snackbarMessage)

  private val pendingSaveId = s9.c_2<String>()
  val pendingSaveIdLive: ve.l_2<String> = if_.r_2(pendingSaveId)

  val uiStateLive: io.reactivex.rxjava3.core.Observable<UiState> = uiStateSource

  init {
    val filter =
      Filter.values()[defaultPrefs.getString("feed_default_filter", "1")!!.toInt()]

    uiStateSource.e(UiState.Idle)
    setFilter(filter)
    clearSelection()
    // Every selection change reloads the articles for the current filter and
    // recomputes the actions state on the main thread.
    disposables.b(
      if_.w_2(
        if_.w_2(
          selectedItemPositions.m { selectedPositions ->
            if_.w_2(filterSource) { currentFilter ->
              selectedPositions to articleQuery.articles(createQuery(this), currentFilter, sortOrder)
            }
          }.t(tf.a_2.c)
        ) { (selectedPositions, articles) ->
          articlesSource = articles
          selectedPositions to articles()
        },
        i1.d_2.t
      ).t(xe.a_2.a())
        .x({ (selectedPositions, articles) ->
          selectedArticleIds.clear()
          selectedPositions.forEach { selectedPosition ->
            if (selectedPosition < articles.size) {
              selectedArticleIds.add(articles[selectedPosition].id)
            }
          }

          uiStateSource.e(UiState.Idle)

          actionsViewStateSource.value = if (articles.isEmpty()) {
            null
          } else {
            articles.filterIndexed { i, _ ->
              selectedPositions
                .contains(i)
            }.let {
              ActionsViewState(
                it.size,
                it.all { it.isFavorite },
                it.all { it.isRead },
                it.all { it.isSaved },
                it.any { it.mediaUrl != null }
              )
            }
          }
        }, cf.a_2.e, cf.a_2.c, cf.a_2.d)
    )
  }

  override fun onCleared() {
    disposables.c()
  }

  companion object {
    /** The source of the list's articles (all, one category's feeds, or one feed). */
    @JvmStatic
    fun createQuery(model: ArticlesViewModel): ArticleQuery.Source = model.queryOf(model)

    // Re-emits the current selection so that observers refresh.
    @JvmStatic
    fun clearSelectionIfAny(model: ArticlesViewModel) {
      if (model.selectedItemPositions.D().isNotEmpty()) {
        model.selectedItemPositions.e(model.selectedItemPositions.D())
      }
    }
  }


  // The article list screen (ArticleListFragment) and its paging collectors use the members below; they work
  // through the members above.

  private val screenDisposables = io.reactivex.rxjava3.disposables.CompositeDisposable()
  private val openedLinks = com.jakewharton.rxrelay3.PublishRelay.create<String>()
  private val deletions = com.jakewharton.rxrelay3.PublishRelay.create<Unit>()
  private val reloads = com.jakewharton.rxrelay3.PublishRelay.create<Unit>()
  private val emptyStates = com.jakewharton.rxrelay3.BehaviorRelay.create<java.util.Optional<Filter>>()
  private var currentFilter: Filter? = null

  /** Links of the articles read while the list is open: the unread list keeps them, shown as read. */
  val readArticleLinks: MutableSet<String> = java.util.Collections.synchronizedSet(mutableSetOf<String>())

  /** The list's state turning to an error. */
  val errors: io.reactivex.rxjava3.core.Observable<UiState> get() = uiStateLive.filter { it is UiState.Error }

  /** Messages (string resources) to show: saving, removing from saved... */
  val notices: io.reactivex.rxjava3.core.Observable<Int> get() = snackbarMessageLive

  /** Saved articles (by link) whose removal from saved waits for the user's confirmation. */
  val toastMessages: io.reactivex.rxjava3.core.Observable<String> get() = pendingSaveIdLive

  /** The selected positions, as they change. */
  val selectionChanges: io.reactivex.rxjava3.core.Observable<List<Int>> get() = selectedPositionsLive

  /** The selected positions whose rows must be drawn again. */
  val positionChanges: io.reactivex.rxjava3.core.Observable<List<Int>> get() = selectedPositionsLive

  /** Positions of articles whose saving started. */
  val listUpdates: io.reactivex.rxjava3.core.Observable<List<Int>> get() = savedPositionsLive

  /** Asks the list to load again: after articles were marked, saved or deleted. */
  val refreshRequests: io.reactivex.rxjava3.core.Observable<Unit> get() = completionEvents.mergeWith(reloads)

  /** Links of articles opened (and so marked as read) from the list. */
  val openEvents: io.reactivex.rxjava3.core.Observable<String> get() = openedLinks.hide()

  /** Deletions of articles that have finished. */
  val deleteEvents: io.reactivex.rxjava3.core.Observable<Unit> get() = deletions.hide()

  /** The filter whose empty view to show while the list is empty; empty while it has articles. */
  val emptyState: io.reactivex.rxjava3.core.Observable<java.util.Optional<Filter>> get() = emptyStates.hide()

  /** Whether the list is loading. */
  val loadingState: io.reactivex.rxjava3.core.Observable<Boolean> get() = uiStateLive.map { it is UiState.Loading }

  /** The filter tab of the list, as it changes. */
  val filter: io.reactivex.rxjava3.core.Observable<Filter> get() = io.reactivex.rxjava3.core.Observable.wrap(filterSource)

  /** The selection: how many articles are selected and what they have in common. */
  val selection: LiveData<ActionsViewState> get() = actionsViewState

  /** The same as [selection]. */
  val selectionState: LiveData<ActionsViewState> get() = actionsViewState

  /**
   * Sets the list's source: a page of the Feed tab (a category, -1 for all) or one feed, and the articles the
   * list shows.
   */
  fun setup(type: ArticleFeedType, categoryId: Long, feedId: Long, items: () -> List<app.articles.ArticleView>) {
    feedType = type
    this.feedId = categoryId
    singleFeedId = feedId
    articlesSource = { items().map { ArticleItem.from(it) } }
  }

  /** Reports whether the list is empty after a load, for the filter's empty view. */
  fun onListLoaded(isEmpty: Boolean) {
    emptyStates.accept(java.util.Optional.ofNullable(if (isEmpty) currentFilter ?: Filter.All else null))
  }

  /** Sets the filter tab of the list. */
  fun selectFilter(filter: Filter) {
    currentFilter = filter
    setFilter(filter)
  }

  /** Loads the list again. */
  fun refresh() {
    reloadFilter()
  }

  fun toggleSelection(position: Int, article: app.articles.ArticleView) = toggleSelection(position, ArticleItem.from(article))

  /** Stars or unstars an article. */
  fun toggleFavorite(article: app.articles.ArticleView) {
    val change = if (article.favorite) articleDao.removeFavorites(listOf(article.link)) else articleDao.addFavorite(article.link)
    screenDisposables.add(
      change.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe({ reloads.accept(Unit) }, {})
    )
  }

  /** Saves an article (or asks to confirm its removal from saved when it is saved and [forced] is not set). */
  fun save(position: Int, forced: Boolean, article: app.articles.ArticleView, includeMedia: Boolean) =
    onSaveClick(position, forced, ArticleItem.from(article), includeMedia)

  /** Saves the selected articles, or removes them from saved when all of them are saved. */
  fun saveSelected(includeMedia: Boolean) = onSaveClicked(includeMedia)

  /** Marks an article as read, or as unread when it is read. */
  fun toggleRead(article: app.articles.ArticleView) {
    if (article.read) markUnread(article) else markRead(article)
  }

  fun markRead(article: app.articles.ArticleView) {
    readArticleLinks.add(article.link)
    markArticleRead(ArticleItem.from(article))
  }

  fun markUnread(article: app.articles.ArticleView) {
    readArticleLinks.remove(article.link)
    markArticleUnread(ArticleItem.from(article))
  }

  /** An article opened from the list: it is read now. */
  fun onArticleOpened(article: app.articles.ArticleView) {
    markRead(article)
    openedLinks.accept(article.link)
  }

  /** Deletes an article. */
  fun delete(article: app.articles.ArticleView) {
    deleteSingleArticle(ArticleItem.from(article))
    deletions.accept(Unit)
  }

  /** Deletes the selected articles. */
  fun deleteAll() {
    viewModelScope.launch {
      app.articles.DeleteClickedCoroutine(this@ArticlesViewModel).invoke(this)
      deletions.accept(Unit)
    }
  }

  /** Marks the articles above [position] as read (1) or unread (0). */
  fun markAbove(read: Int, position: Int) = loadPreviousPage(read, position)

  /** Marks the articles below [position] as read (1) or unread (0). */
  fun markBelow(read: Int, position: Int) = loadNextPage(read, position)

  /** Stars the selected articles, or unstars them when all of them are starred; the selection ends. */
  fun toggleFavoriteSelected() {
    val state = actionsViewStateSource.value ?: return
    val links = selectedArticleIds.toList() // the selection's ids: the articles' Room query may not run on the main thread
    clearSelection()
    if (links.isEmpty()) return
    val change = if (state.areAllFavorites) articleDao.removeFavorites(links)
      else io.reactivex.rxjava3.core.Completable.merge(links.map { articleDao.addFavorite(it) })
    screenDisposables.add(
      change.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe({ reloads.accept(Unit) }, {})
    )
  }

  /** Marks the selected articles as read, or as unread when all of them are read; the selection ends. */
  fun toggleReadSelected() {
    val state = actionsViewStateSource.value ?: return
    val links = selectedArticleIds.toList() // the selection's ids: the articles' Room query may not run on the main thread
    clearSelection()
    markLinks(if (state.areAllRead) 0 else 1, links)
  }

  /** Marks every article of the list as read. */
  fun markAllRead() {
    viewModelScope.launch { markLinks(1, withContext(Dispatchers.IO) { currentLinks() }) }
  }

  /** Marks every article of the list as unread. */
  fun markAllUnread() {
    viewModelScope.launch { markLinks(0, withContext(Dispatchers.IO) { currentLinks() }) }
  }

  private fun currentLinks(): List<String> = (articlesSource?.invoke() ?: listOf()).map { it.id }

  private fun markLinks(read: Int, links: List<String>) {
    if (links.isEmpty()) return
    if (read == 1) readArticleLinks.addAll(links) else readArticleLinks.removeAll(links.toSet())
    val change = if (read == 1) articleDao.markAsRead(links) else articleDao.markUnread(links)
    screenDisposables.add(
      change.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe({ reloads.accept(Unit) }, {})
    )
  }

  init {
    addCloseable { screenDisposables.dispose() }
    currentFilter = Filter.values()[defaultPrefs.getString("feed_default_filter", "1")!!.toInt()]
  }

  /** The DI graph's form: the list queries go through the query helper's DAO. */
  constructor(
    articleDao: ArticleDao,
    downloader: ArticleDownloader,
    queryHelper: app.blockfilter.ArticleDaoQueryHelper,
    deletedArticlesDao: KeyedListDao,
    playerFactory: PlayerFactory,
    defaultPrefs: SharedPreferences
  ) : this(articleDao, downloader, ArticleQuery(queryHelper.articleDao), deletedArticlesDao, playerFactory, defaultPrefs)
}
