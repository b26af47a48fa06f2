/*
 * Performs one mapping update for FeedCategoryMappingDao2.update(entity), which wraps it in a
 * Completable. It uses that DAO's own database and update adapter inside a transaction.
 */
package app.blockfilter;

import entity.FeedCategoryMappingEntity;
import java.util.concurrent.Callable;

public class FeedCategoryMappingUpdateCallable implements Callable {
  public final FeedCategoryMappingDao2 dao;

  public final FeedCategoryMappingEntity mapping;

  public FeedCategoryMappingUpdateCallable(FeedCategoryMappingDao2 feedCategoryMappingDao2, FeedCategoryMappingEntity feedCategoryMappingEntity) {
    this.dao = feedCategoryMappingDao2;
    this.mapping = feedCategoryMappingEntity;
  }

  @Override
  public Object call() {
    this.dao.database.assertNotMainThread();
    this.dao.database.beginTransaction();
    try {
      this.dao.updateAdapter.handle(this.mapping);
      this.dao.database.setTransactionSuccessful();
      // Completable.fromCallable ignores the returned value, so null just marks completion. An
      // exception instead rolls back and makes the Completable emit an error.
      return null;
    } finally {
      this.dao.database.endTransaction();
    }
  }

}
