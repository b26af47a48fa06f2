package app.blockfilter;

import entity.Feed;
import java.util.concurrent.Callable;

public class FeedUpdateCallable implements Callable {
  public final HighlightDaoImpl dao;

  public final Feed feed;

  public FeedUpdateCallable(HighlightDaoImpl highlightDaoImpl, Feed feed) {
    this.dao = highlightDaoImpl;
    this.feed = feed;
  }

  @Override
  public Object call() {
    this.dao.database.a();
    this.dao.database.h();
    try {
      this.dao.updateAdapter.e(this.feed);
      this.dao.database.m();
      return null;
    } finally {
      this.dao.database.i();
    }
  }

}
