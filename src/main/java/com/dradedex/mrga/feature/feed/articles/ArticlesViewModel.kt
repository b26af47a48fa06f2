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
  val articleDao: ArticleDao,
  val downloader: ArticleDownloader,
  val articleQuery: ArticleQuery,
  val deletedArticlesDao: KeyedListDao,
  val playerFactory: PlayerFactory,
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

  private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable(0)

  val uiStateSource = s9.b_2<UiState>()

  val actionsViewStateSource = MutableLiveData<ActionsViewState>()
  val actionsViewState: LiveData<ActionsViewState> = actionsViewStateSource

  val completionSource = s9.c_2<Unit>()
  private val completionSourceLocal = s9.c_2<Long>()
  val completionLive: io.reactivex.rxjava3.core.Observable<Long> = io.reactivex.rxjava3.internal.operators.observable.ObservableHide(completionSourceLocal)

  private fun createQuery(model: ArticlesViewModel): ArticleQuery.Source {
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

  val filterSource = s9.b_2<Filter>()
  private val feedIdSource = s9.b_2<Long>()
  private val singleFeedIdSource = s9.b_2<Long>()
  val completionEvents: io.reactivex.rxjava3.core.Observable<Unit> = io.reactivex.rxjava3.internal.operators.observable.ObservableHide(completionSource)

  private val selectedItemPositions = s9.b_2<List<Int>>()
  val removedPositions = s9.b_2<List<Int>>()

  var feedType = ArticleFeedType.TYPE_DEFAULT
  var feedId: Long = -1L
  var singleFeedId: Long = -1L

  val selectedArticleIds = mutableSetOf<String>()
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
    actionsViewStateSource.value?.let { state ->
      val mediaArticles = (articlesSource?.invoke() ?: listOf()).filterIndexed { i, _ ->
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
      articles.f(io.reactivex.rxjava3.schedulers.Schedulers.c)
        .c(onComplete = {
          completionSource.e(Unit)
        })
    )
  }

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
      articles.f(io.reactivex.rxjava3.schedulers.Schedulers.c)
        .c(onComplete = {
          completionSource.e(Unit)
        })
    )

  }

  fun setFilter(filter: Filter) = filterSource.e(filter)

  var articlesSource: (() -> List<ArticleItem>)? = null

  val selectedPositionsLive: io.reactivex.rxjava3.core.Observable<List<Int>> = io.reactivex.rxjava3.internal.operators.observable.ObservableHide(selectedItemPositions)

  val savedPositions = s9.c_2<List<Int>>()
  val savedPositionsLive: io.reactivex.rxjava3.core.Observable<List<Int>> = io.reactivex.rxjava3.internal.operators.observable.ObservableHide(removedPositions)

  fun markArticleRead(selectedArticle: ArticleItem) {
    disposables.g(
      articleDao.markRead(listOf(selectedArticle.id))
        .f(io.reactivex.rxjava3.schedulers.Schedulers.c)
        .c(onComplete = {
          completionSource.e(Unit)
        })
    )
  }

  fun markArticleUnread(article: ArticleItem) {
    disposables.g(
      articleDao.markUnread(listOf(article.id))
        .f(io.reactivex.rxjava3.schedulers.Schedulers.c)
        .c(onComplete = {
          completionSource.e(Unit)
        })
    )
  }

  fun deleteSingleArticle(article: ArticleItem) {
    viewModelScope.launch(Dispatchers.IO) {
      if (articleDao.deleteArticles(listOf(article.id)) > 0) {
        deletedArticlesDao.insert(DeletedArticlesEntity(article.id, true))
      }
    }
  }

  private val snackbarMessage = s9.c_2<Int>()
  val snackbarMessageLive: io.reactivex.rxjava3.core.Observable<Int> = io.reactivex.rxjava3.internal.operators.observable.ObservableHide(snackbarMessage)

  private val pendingSaveId = s9.c_2<String>()
  val pendingSaveIdLive: io.reactivex.rxjava3.core.Observable<String> = io.reactivex.rxjava3.internal.operators.observable.ObservableHide(pendingSaveId)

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
      io.reactivex.rxjava3.internal.operators.observable.ObservableMap(
        io.reactivex.rxjava3.internal.operators.observable.ObservableMap(
          selectedItemPositions.m { selectedPositions ->
            io.reactivex.rxjava3.internal.operators.observable.ObservableMap(filterSource) { currentFilter ->
              selectedPositions to articleQuery.articles(createQuery(this), currentFilter, sortOrder)
            }
          }.t(io.reactivex.rxjava3.schedulers.Schedulers.c)
        ) { (selectedPositions, articles) ->
          articlesSource = articles
          selectedPositions to articles()
        },
        i1.d_2.t
      ).t(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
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
        }, io.reactivex.rxjava3.internal.functions.Functions.e, io.reactivex.rxjava3.internal.functions.Functions.c, io.reactivex.rxjava3.internal.functions.Functions.d)
    )
  }

  override fun onCleared() {
    disposables.c()
  }

  companion object {
    // Re-emits the current selection so that observers refresh.
    fun clearSelectionIfAny(model: ArticlesViewModel) {
      if (model.selectedItemPositions.D().isNotEmpty()) {
        model.selectedItemPositions.e(model.selectedItemPositions.D())
      }
    }
  }

}
