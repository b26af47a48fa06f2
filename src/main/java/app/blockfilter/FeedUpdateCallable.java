/*
 * Applies one Highlight update through HighlightDaoImpl's updateHighlightAdapter inside a
 * transaction, refusing to run on the main thread, and returns null.
 */
package app.blockfilter;

import entity.Highlight;
import java.util.concurrent.Callable;

public class FeedUpdateCallable implements Callable {
  public final HighlightDaoImpl dao;

  public final Highlight feed;

  public FeedUpdateCallable(HighlightDaoImpl highlightDaoImpl, Highlight feed) {
    this.dao = highlightDaoImpl;
    this.feed = feed;
  }

  @Override
  public Object call() {
    this.dao.database.assertNotMainThread();
    this.dao.database.beginTransaction();
    try {
      this.dao.updateHighlightAdapter.handle(this.feed);
      this.dao.database.setTransactionSuccessful();
      return null;
    } finally {
      // If handle throws, success is never marked and ending the transaction rolls the update
      // back.
      this.dao.database.endTransaction();
    }
  }

}
