package app.feed.holder;

import app.articles.ArticleView;

import java.util.List;

import relay.FileQueue;

import disposables.CompositeDisposable;

public interface FeedItems {

  boolean isTitleVisible();
  boolean isBadgeVisible();
  FeedItemViewPrefs getPrefs();
  void setPrefs(FeedItemViewPrefs prefs);
  ArticleView getItem(int position);

  List<ArticleView> getItems();

  FileQueue<FeedAction> getActions();
  int getSourceIndex(int position);
  CompositeDisposable getDisposables();
}
