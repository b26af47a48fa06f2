/*
 * Backs an article preview screen: loadArticle looks an article up by link on an RxJava io thread,
 * using a raw join of articles and feeds. It then marks the article read, hands it to
 * ArticlePreviewActionConsumer and posts its title, while the isLoading and isError fields are
 * switched around the lookup. getCurrentArticle reads back the latest value of the articleFeed
 * relay. onCleared disposes pending loads and releases the player unless it is the one currently
 * published in PlaybackStore.
 */
package com.dradedex.mrga.feature.preview;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.t_2;

import com.dradedex.mrga.feature.feed.articles.ArticleFeedView;

import app.blockfilter.ArticleDao;
import app.blockfilter.HistoryRepository;
import app.di.MediaPlayerFactory;
import playback.PlaybackState;

import com.google.android.exoplayer2.Player;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

public final class ArticlePreviewViewModel extends ViewModel {
   public final ArticleDao articleDao;
   public final HistoryRepository articleRepository;
   /**
    * Holds the latest article; getCurrentArticle reads it, and it is null until a value has been
    * accepted.
    */
   public final com.jakewharton.rxrelay3.BehaviorRelay<ArticleFeedView> articleFeed;
   /**
    * The same relay object as articleFeed, typed as Observable so subscribers can only read from
    * it.
    */
   public final Observable<ArticleFeedView> articleFeedView;
   /**
    * Released in onCleared, except when it is the player currently published in PlaybackStore.
    */
   public com.google.android.exoplayer2.Player player;
   public final MediaPlayerFactory playerFactory;
   public final t_2<PlaybackState> playbackState;
   public final LiveData<PlaybackState> playbackStateView;
   public Player playbackSettings;
   public boolean isPlaying;
   public final CompositeDisposable disposables;
   public final s9.b_2<Boolean> isLoading;
   public final s9.b_2<Boolean> isError;
   public final t_2<String> title;
   public final LiveData<String> titleView;

   @Override
   public void onCleared() {
      com.google.android.exoplayer2.Player player = this.player;
      app.ui.PlayMediaEvent published = app.playback.PlaybackStore.current();
      // Reference comparison: only that exact player instance is kept; any other player held here
      // is released.
      if (published != null && published.player == player) {
         player = null; // the published player stays with the media service
      }
      if(player != null) {
         player.release();
      }

      // Disposes the subscriptions added by loadArticle, so a lookup still running does not call
      // back into this cleared model.
      this.disposables.clear();
   }

   public final ArticleFeedView getCurrentArticle() {
      // BehaviorRelay.getValue returns null when nothing has been accepted yet.
      ArticleFeedView article = this.articleFeed.getValue();
      return article;
   }

   // Falls back to the description, then to an empty string.
   public final String getArticleContent(ArticleFeedView articleEntity) {
      String title;
      // Example: content null and description "Summary" gives "Summary"; both null gives an empty
      // string, so the result is never null, though articleEntity itself must not be null.
      if(articleEntity.content != null) {
         title = articleEntity.content;
      } else if(articleEntity.description != null) {
         title = articleEntity.description;
      } else {
         title = "";
      }

      return title;
   }

   public ArticlePreviewViewModel(ArticleDao articleDao, HistoryRepository articleRepository, MediaPlayerFactory playerFactory) {
      super();
      this.articleDao = articleDao;
      this.articleRepository = articleRepository;
      this.playerFactory = playerFactory;
      this.disposables = new CompositeDisposable();
      this.articleFeed = com.jakewharton.rxrelay3.BehaviorRelay.create();
      this.isLoading = new s9.b_2<>();
      this.isError = new s9.b_2<>();
      // The view fields alias the holders created here, so readers get a read-only type over the
      // same state.
      this.articleFeedView = this.articleFeed;
      this.playbackState = new t_2<>();
      this.playbackStateView = this.playbackState;
      this.title = new t_2<>();
      this.titleView = this.title;
   }

   /** The columns of an {@link ArticleFeedView}: an article with its feed's name, domain and icon. */
   public static final String ARTICLE_FEED_VIEW_QUERY = "select feeds.name as feedName, feeds.domain as domain, "
           + "feeds.iconUrl as iconUrl, articles.link as link, articles.title as title, "
           + "articles.description as description, articles.content as content, articles.coverImage as coverImage, "
           + "articles.image as image, articles.feedId as feedId, articles.author as author, "
           + "articles.authorLink as authorLink, articles.publishDate as publishDate, articles.read as read, "
           + "articles.favorite as favorite, articles.isSaved as isSaved, articles.commentsCount as commentsCount, "
           + "articles.commentsUrl as commentsUrl, articles.hasLink as hasLink, articles.lastSyncTime as lastSyncTime, "
           + "articles.audioUrl as audioUrl, articles.sortOrder as sortOrder, "
           + "articles.playedMediaPosition as playedMediaPosition, articles.totalDuration as totalDuration "
           + "from articles join feeds on (articles.feedId = feeds.id) where articles.link = ?";

   /** The article of this link with its feed, or null when it is not stored (runs the query on this thread). */
   public final ArticleFeedView findArticle(String link) {
      // The link is passed as a bind argument for the single ? placeholder rather than spliced
      // into the SQL text; the inner join leaves out an article whose feedId matches no feed.
      java.util.List<ArticleFeedView> found = articleDao.rawQuery(
              new androidx.sqlite.db.SimpleSQLiteQuery(ARTICLE_FEED_VIEW_QUERY, new Object[] {link}));
      // Only the first row is used; no rows gives null.
      return found.isEmpty() ? null : found.get(0);
   }

   /** Loads the article of this link, marks it read, publishes it and records the visit (or the error state). */
   public final void loadArticle(String link) {
      // Set before the work starts, so each call shows loading and drops an earlier error state.
      isLoading.accept(Boolean.TRUE);
      isError.accept(Boolean.FALSE);
      // Kept in disposables so onCleared cancels a load that has not finished.
      disposables.add(io.reactivex.rxjava3.core.Single.fromCallable(() -> {
                 ArticleFeedView article = findArticle(link);
                 if (article == null) {
                    // Sends a missing article to the error callback below, so isError becomes true
                    // instead of a null reaching the success path.
                    throw new java.util.NoSuchElementException(link);
                 }
                 // Runs on the io thread before emission; if this update throws, the error
                 // callback runs and the article is not shown.
                 articleDao.setArticleRead(link, 1);
                 return article;
              })
              .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
              .subscribe(article -> {
                 new feature.preview.support.ArticlePreviewActionConsumer(this, 0).accept(article); // shows it, records the visit
                 title.postValue(article.title);
                 // Loading is cleared only after the article has been handed on and the title
                 // posted.
                 isLoading.accept(Boolean.FALSE);
              }, error -> {
                 isLoading.accept(Boolean.FALSE);
                 // Loading is switched off first, then the error flag is set; an exception from
                 // the lookup or from the read update ends here.
                 isError.accept(Boolean.TRUE);
              }));
   }
}
