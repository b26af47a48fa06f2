package com.dradedex.mrga.feature.preview;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.t_2;

import com.dradedex.mrga.feature.feed.articles.ArticleFeedView;

import app.blockfilter.ArticleDao;
import data.RepositoryWrapper;
import app.di.MediaPlayerFactory;
import playback.PlaybackState;

import com.google.android.exoplayer2.Player;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

public final class ArticlePreviewViewModel extends ViewModel {
   public final ArticleDao articleDao;
   public final RepositoryWrapper articleRepository;
   public final s9.b_2<ArticleFeedView> articleFeed;
   public final Observable<ArticleFeedView> articleFeedView;
   public Disposable player;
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
      Disposable player = this.player;
      if(player != null) {
         player.g();
      }

      this.disposables.c();
   }

   public final ArticleFeedView getCurrentArticle() {
      ArticleFeedView article = this.articleFeed.D();
      return article;
   }

   // Falls back to the description, then to an empty string.
   public final String getArticleTitle(ArticleFeedView articleEntity) {
      String title;
      if(articleEntity.content != null) {
         title = articleEntity.content;
      } else if(articleEntity.description != null) {
         title = articleEntity.description;
      } else {
         title = "";
      }

      return title;
   }

   public ArticlePreviewViewModel(ArticleDao articleDao, RepositoryWrapper articleRepository, MediaPlayerFactory playerFactory) {
      super();
      this.articleDao = articleDao;
      this.articleRepository = articleRepository;
      this.playerFactory = playerFactory;
      this.disposables = new CompositeDisposable(0);
      this.articleFeed = new s9.b_2<>();
      this.isLoading = new s9.b_2<>();
      this.isError = new s9.b_2<>();
      this.articleFeedView = this.articleFeed;
      this.playbackState = new t_2<>();
      this.playbackStateView = this.playbackState;
      this.title = new t_2<>();
      this.titleView = this.title;
   }
}
