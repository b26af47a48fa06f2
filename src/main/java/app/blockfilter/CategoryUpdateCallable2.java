/*
 * Applies one FeedEntity update through FeedDaoImpl's update adapter inside a transaction and
 * returns null.
 */
package app.blockfilter;

import entity.FeedEntity;
import java.util.concurrent.Callable;

public class CategoryUpdateCallable2 implements Callable {
  public final FeedDaoImpl dao;

  public final FeedEntity entity;

  public CategoryUpdateCallable2(FeedDaoImpl feedDaoImpl, FeedEntity feedEntity) {
    this.dao = feedDaoImpl;
    this.entity = feedEntity;
  }

  @Override
  public Object call() {
    this.dao.database.assertNotMainThread();
    this.dao.database.beginTransaction();
    try {
      this.dao.updateAdapter.handle(this.entity);
      this.dao.database.setTransactionSuccessful();
    } finally {
      this.dao.database.endTransaction();
    }
    // This line is reached only after the transaction has ended without an exception, so a null
    // return means the update went through.
    return null;
  }

}
