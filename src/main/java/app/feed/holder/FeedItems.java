package app.feed.holder;

import app.articles.ArticleView;

import java.util.List;

import relays.FileQueue;

import disposables.CompositeDisposable;

public interface FeedItems {

  boolean isTitleVisible();
  boolean isBadgeVisible();
  FeedItemViewPrefs getPrefs();
  void setPrefs(FeedItemViewPrefs prefs);
  /** The article of the row at [position]; an adapter implements this or {@link #getArticleAt}. */
  default ArticleView getArticle(int position) { return getArticleAt(position); }

  /**
   * Each default delegates to the other, so an implementation must override at least one of them.
   * Otherwise the call recurses until it overflows the stack.
   */
  default ArticleView getArticleAt(int position) {
    return getArticle(position);
  }

  List<ArticleView> getItems();

  FileQueue<FeedAction> getActions();
  int getSourceIndex(int position);
  CompositeDisposable getDisposables();
}
