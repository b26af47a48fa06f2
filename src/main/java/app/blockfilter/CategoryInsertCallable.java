/*
 * Inserts one FeedEntity through FeedDaoImpl's insert adapter inside its own transaction and
 * returns the new row id.
 */
package app.blockfilter;

import entity.FeedEntity;
import java.util.concurrent.Callable;

public class CategoryInsertCallable implements Callable {
  public final FeedDaoImpl dao;

  public final FeedEntity entity;

  public CategoryInsertCallable(FeedDaoImpl feedDaoImpl, FeedEntity feedEntity) {
    this.dao = feedDaoImpl;
    this.entity = feedEntity;
  }

  @Override
  public Object call() {
    // This throws if called on the main thread. If the insert throws, endTransaction rolls back
    // because success was never marked.
    this.dao.database.assertNotMainThread();
    this.dao.database.beginTransaction();
    try {
      long insertAndReturnId = this.dao.insertAdapter.insertAndReturnId(this.entity);
      this.dao.database.setTransactionSuccessful();
      return insertAndReturnId;
    } finally {
      this.dao.database.endTransaction();
    }
  }

}
