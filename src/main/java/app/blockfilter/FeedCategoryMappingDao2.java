/*
 * Stores and edits the rows of the feedcategorymappings table, which link a feed to a category
 * with a subscribed flag and a nullable isDefault flag. The constructor builds the insert, update
 * and fixed-SQL statements once, and the write methods reuse them inside transactions. The IN-list
 * updates compile fresh SQL on every call. Default rows (isDefault=1) are switched off by setting
 * subscribed=0, while non-default rows (isDefault=0) are deleted, as deleteByFeedId and
 * deleteByCategoryId show. Reads come back as plain lists, one-shot Singles, or Flowables that
 * re-run when the named tables change.
 */
package app.blockfilter;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;
import kotlin.jvm.internal.Intrinsics;

import android.database.Cursor;
import entity.FeedCategoryMappingEntity;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class FeedCategoryMappingDao2 extends FeedCategoryMappingDao {
  /**
   * Every method runs its SQL and transactions through this database, and
   * FeedCategoryMappingUpdateCallable reaches it directly as well.
   */
  public final RoomDatabase database;

  /**
   * Uses OR ABORT, so a conflicting row fails the statement; insertAll uses this adapter.
   */
  public final EntityInsertionAdapter<FeedCategoryMappingEntity> insertAdapter;

  /**
   * Uses OR IGNORE, so a conflicting row is skipped instead of failing; both insert overloads use
   * this adapter.
   */
  public final EntityInsertionAdapter<FeedCategoryMappingEntity> insertOrIgnoreAdapter;

  /**
   * Rewrites all four columns of the row found by the entity's feedId and categoryId. OR IGNORE
   * skips a row whose write would conflict. FeedCategoryMappingUpdateCallable also uses this
   * adapter.
   */
  public final EntityDeletionOrUpdateAdapter<FeedCategoryMappingEntity> updateAdapter;

  /**
   * Each fixed statement is compiled once and shared. A caller acquires it, binds its arguments,
   * runs it and releases it in finally so the next caller can take it.
   */
  public final SharedSQLiteStatement deleteByFeedStatement;

  public final SharedSQLiteStatement unsubscribeByFeedStatement;

  public final SharedSQLiteStatement deleteByCategoryStatement;

  public final SharedSQLiteStatement unsubscribeByCategoryStatement;

  public final SharedSQLiteStatement subscribeStatement;

  public final SharedSQLiteStatement unsubscribeStatement;

  public FeedCategoryMappingDao2(RoomDatabase __db) {
    super();
    this.database = __db;
    this.insertAdapter = new EntityInsertionAdapter<FeedCategoryMappingEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `feedcategorymappings` (`feedId`,`categoryId`,`subscribed`,`isDefault`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FeedCategoryMappingEntity entity) {
        statement.bindLong(1, entity.feedId);
        statement.bindLong(2, entity.categoryId);
        final int _tmp = entity.subscribed ? 1 : 0;
        statement.bindLong(3, _tmp);
        // isDefault keeps three states: true is stored as 1, false as 0, and null as SQL NULL.
        // subscribed is always stored as 1 or 0.
        final Integer _tmp_1 = entity.isDefault == null ? null : (entity.isDefault ? 1 : 0);
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp_1);
        }
      }
    };
    this.insertOrIgnoreAdapter = new EntityInsertionAdapter<FeedCategoryMappingEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `feedcategorymappings` (`feedId`,`categoryId`,`subscribed`,`isDefault`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FeedCategoryMappingEntity entity) {
        statement.bindLong(1, entity.feedId);
        statement.bindLong(2, entity.categoryId);
        final int _tmp = entity.subscribed ? 1 : 0;
        statement.bindLong(3, _tmp);
        final Integer _tmp_1 = entity.isDefault == null ? null : (entity.isDefault ? 1 : 0);
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp_1);
        }
      }
    };
    new AtomicBoolean(false);
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<FeedCategoryMappingEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR IGNORE `feedcategorymappings` SET `feedId` = ?,`categoryId` = ?,`subscribed` = ?,`isDefault` = ? WHERE `feedId` = ? AND `categoryId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FeedCategoryMappingEntity entity) {
        statement.bindLong(1, entity.feedId);
        statement.bindLong(2, entity.categoryId);
        final int _tmp = entity.subscribed ? 1 : 0;
        statement.bindLong(3, _tmp);
        final Integer _tmp_1 = entity.isDefault == null ? null : (entity.isDefault ? 1 : 0);
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp_1);
        }
        // Parameters 5 and 6 repeat the entity's own key, so the row is located by the same feedId
        // and categoryId that are written. This can change subscribed and isDefault but never
        // moves a mapping to another key.
        statement.bindLong(5, entity.feedId);
        statement.bindLong(6, entity.categoryId);
      }
    };
    // Rows whose isDefault is NULL match neither isDefault=0 here nor isDefault=1 in the
    // unsubscribe statements, so the delete-by methods leave them as they are.
    this.deleteByFeedStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from feedcategorymappings  where feedId=? and isDefault=0";
        return _query;
      }
    };
    this.unsubscribeByFeedStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update feedcategorymappings set subscribed=0 where feedId=? and isDefault=1";
        return _query;
      }
    };
    this.deleteByCategoryStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from feedcategorymappings  where categoryId=? and isDefault=0";
        return _query;
      }
    };
    this.unsubscribeByCategoryStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update feedcategorymappings set subscribed=0 where categoryId=? and isDefault=1";
        return _query;
      }
    };
    // Parameters go in the order categoryId, then feedId, and subscribe and unsubscribe bind them
    // in that order.
    this.subscribeStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update feedcategorymappings set subscribed=1 where categoryId=? and feedId=?";
        return _query;
      }
    };
    this.unsubscribeStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update feedcategorymappings set subscribed=0 where categoryId=? and feedId=?";
        return _query;
      }
    };
  }

  /**
   * Inserts the whole array in one transaction and returns the new row ids in array order. A
   * conflict makes the adapter throw before setTransactionSuccessful, and endTransaction then
   * rolls back every row of the batch.
   */
  @Override
  public List<Long> insertAll(FeedCategoryMappingEntity[] categoryMappings) {
    this.database.assertNotSuspendingTransaction();
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      final List<Long> _result = this.insertAdapter.insertAndReturnIdsList(categoryMappings);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Returns the new row id, or -1 when OR IGNORE skipped the row because it conflicts with an
   * existing one.
   */
  @Override
  public long insert(FeedCategoryMappingEntity categoryMapping) {
    this.database.assertNotSuspendingTransaction();
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      final Long _result = this.insertOrIgnoreAdapter.insertAndReturnId(categoryMapping);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Works like the single insert for each row: an ignored row gives -1 at its position, and the
   * other rows still commit.
   */
  @Override
  public List<Long> insert(FeedCategoryMappingEntity[] categoryMappings) {
    this.database.assertNotSuspendingTransaction();
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      final List<Long> _result = this.insertOrIgnoreAdapter.insertAndReturnIdsList(categoryMappings);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Nothing runs until the Completable is subscribed, and each subscription runs the update again.
   */
  @Override
  public Completable update(FeedCategoryMappingEntity categoryMapping) {
    return Completable.fromCallable(new FeedCategoryMappingUpdateCallable(this, categoryMapping));
  }

  /**
   * All rows go through the update adapter in one transaction, so an exception from any row rolls
   * back the rows before it.
   */
  @Override
  public void update(List<? extends FeedCategoryMappingEntity> mappings) {
    this.database.assertNotSuspendingTransaction();
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      this.updateAdapter.handleMultiple(mappings);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * The two calls open their own transactions, which nest inside this one, so the delete and the
   * unsubscribe commit together or not at all. For example, a feed with rows (category 1,
   * isDefault=1) and (category 2, isDefault=0) ends with only the category 1 row, now with
   * subscribed=0.
   */
  @Override
  public void deleteByFeedId(final long feedId) {
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      FeedCategoryMappingDao2.this.deleteNonDefaultByFeedId(feedId);
      FeedCategoryMappingDao2.this.unsubscribeDefaultByFeedId(feedId);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Runs the same two-step clean-up keyed on categoryId: non-default rows are deleted and default
   * rows are unsubscribed, in one transaction.
   */
  @Override
  public void deleteByCategoryId(final long categoryId) {
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      FeedCategoryMappingDao2.this.deleteNonDefaultByCategoryId(categoryId);
      FeedCategoryMappingDao2.this.unsubscribeDefaultByCategoryId(categoryId);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Blocking read of every mapping for feedId. There is no ORDER BY, so rows come in whatever
   * order SQLite returns them.
   */
  @Override
  public List<FeedCategoryMappingEntity> getByFeedId(long feedId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from feedcategorymappings  where feedId=?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, feedId);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfFeedId = CursorUtil.getColumnIndexOrThrow(_cursor, "feedId");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfSubscribed = CursorUtil.getColumnIndexOrThrow(_cursor, "subscribed");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
      final List<FeedCategoryMappingEntity> _result = new ArrayList<FeedCategoryMappingEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FeedCategoryMappingEntity _item;
        final long _tmpFeedId;
        _tmpFeedId = _cursor.getLong(_cursorIndexOfFeedId);
        final long _tmpCategoryId;
        _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        final boolean _tmpSubscribed;
        final int _tmp;
        // Any non-zero subscribed value reads as true. isDefault reads NULL as null, 0 as false
        // and 1 as true, mirroring how the adapters bind it.
        _tmp = _cursor.getInt(_cursorIndexOfSubscribed);
        _tmpSubscribed = _tmp != 0;
        final Boolean _tmpIsDefault;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsDefault)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefault);
        }
        _tmpIsDefault = _tmp_1 == null ? null : _tmp_1 != 0;
        _item = new FeedCategoryMappingEntity(_tmpFeedId,_tmpCategoryId,_tmpSubscribed,_tmpIsDefault);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to Room's pool even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * CoroutinesRoom.execute runs the callable in a transaction (second argument true), and the
   * Object return is how a Kotlin suspend function appears in Java. This only updates the existing
   * (categoryId, feedId) row to subscribed=1; if no such row exists, nothing is created.
   */
  @Override
  public Object subscribe(final long categoryId, final long feedId,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        final SupportSQLiteStatement _stmt = subscribeStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, categoryId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, feedId);
        database.assertNotMainThread();
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          subscribeStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Mirrors subscribe but writes subscribed=0; again, a missing pair changes nothing.
   */
  @Override
  public Object unsubscribe(final long categoryId, final long feedId,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        final SupportSQLiteStatement _stmt = unsubscribeStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, categoryId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, feedId);
        database.assertNotMainThread();
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          unsubscribeStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Deletes only rows with isDefault=0 for the feed. It runs in its own transaction, or nests in
   * the caller's, as in deleteByFeedId.
   */
  @Override
  public void deleteNonDefaultByFeedId(long feedId) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.deleteByFeedStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, feedId);
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteByFeedStatement.release(_stmt);
    }
  }

  @Override
  public void deleteNonDefaultByCategoryId(long categoryId) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.deleteByCategoryStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, categoryId);
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteByCategoryStatement.release(_stmt);
    }
  }

  /**
   * Keeps the default rows for the feed but sets their subscribed flag to 0.
   */
  @Override
  public void unsubscribeDefaultByFeedId(long feedId) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.unsubscribeByFeedStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, feedId);
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.unsubscribeByFeedStatement.release(_stmt);
    }
  }

  /**
   * Turns off every default mapping of feedId except those whose category is in the list. The SQL
   * gets one placeholder per entry: for [3, 7] it reads "not in (?,?)", with feedId bound at 1, 3
   * at 2 and 7 at 3. A null entry binds NULL, and under SQL rules NOT IN over a list holding NULL
   * is never true, so then no row changes.
   */
  @Override
  public void unsubscribeDefaultNotIn(long feedId, List<Long> categoryIds) {
    this.database.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("update feedcategorymappings set subscribed=0 where feedId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" and isDefault=1 and categoryId not in (");
    final int _inputSize = categoryIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled on each call because the number of placeholders depends on the list size.
    final SupportSQLiteStatement _stmt = this.database.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, feedId);
    _argIndex = 2;
    for (Long _item : categoryIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void unsubscribeDefaultByCategoryId(long categoryId) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.unsubscribeByCategoryStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, categoryId);
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.unsubscribeByCategoryStatement.release(_stmt);
    }
  }

  /**
   * Emits the number of subscribed rows at once, then again after every change to
   * feedcategorymappings. The false argument means the query itself runs outside a transaction.
   */
  @Override
  public Flowable<Integer> countSubscribed() {
    final String _sql = "select Count(*) from feedcategorymappings where subscribed=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(this.database, false, new String[] {"feedcategorymappings"}, new Callable<Integer>() {
      @Override
      public Integer call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The same pooled query is re-run on each table change, so it is released only when the
      // callable itself is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Counts unread articles (read = 0) in any feed with at least one subscribed mapping. A feed
   * subscribed in two categories still counts its articles once, because IN only tests membership.
   * The count is re-emitted when either articles or feedcategorymappings changes.
   */
  @Override
  public Flowable<Integer> selectUnreadCount() {
    final String _sql = "select count(*) from articles where read = 0 and feedId in "
        + "(select feedId from feedcategorymappings where subscribed = 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(this.database, false, new String[] {"articles", "feedcategorymappings"}, new Callable<Integer>() {
      @Override
      public Integer call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // An empty cursor or a NULL count maps to 0 instead of null.
          return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getInt(0) : 0;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Counts subscribed default mappings in one category. categoryId is bound once when the Flowable
   * is built, so a different category needs a new call.
   */
  @Override
  public Flowable<Integer> countSubscribedDefaultByCategory(long categoryId) {
    final String _sql = "select Count(*) from feedcategorymappings where categoryId=? and subscribed=1 and isDefault=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    return RxRoom.createFlowable(this.database, false, new String[] {"feedcategorymappings"}, new Callable<Integer>() {
      @Override
      public Integer call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Counterpart of unsubscribeDefaultNotIn: sets subscribed=1 on default rows of feedId whose
   * categoryId is in the list and leaves non-default rows alone. A null entry binds NULL, which
   * equals no categoryId, so it adds no match.
   */
  @Override
  public void subscribeIn(long feedId, List<Long> categoryIds) {
    this.database.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("update feedcategorymappings set subscribed=1 where feedId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" and isDefault=1 and categoryId in (");
    final int _inputSize = categoryIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = this.database.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, feedId);
    _argIndex = 2;
    for (Long _item : categoryIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Runs the superclass's updateSubscriptions inside one transaction, so any transactions opened
   * within it nest here and commit together.
   */
  @Override
  public void updateSubscriptions(final long feedId, final List<Long> subscribedCategoryIds) {
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      FeedCategoryMappingDao2.super.updateSubscriptions(feedId, subscribedCategoryIds);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public Single<List<Long>> getFeedIds(final long categoryId) {
    return feedIds("select feedId from feedcategorymappings where categoryId=? and subscribed=1", categoryId);
  }

  /**
   * Also returns non-default mappings whatever their subscribed flag. For example, given (feed 5,
   * subscribed 0, isDefault 0) and (feed 6, subscribed 0, isDefault 1), only 5 is returned.
   */
  @Override
  public Single<List<Long>> getFeedIdsWithSwitchedOff(final long categoryId) {
    return feedIds("select feedId from feedcategorymappings where categoryId=? and (subscribed=1 or isDefault=0)",
        categoryId);
  }

  /**
   * Each row's first column is read as a long into a list, which is empty when no row matches. The
   * pooled query is released in finally right after that read.
   */
  private Single<List<Long>> feedIds(final String query, final long categoryId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(query, 1);
    _statement.bindLong(1, categoryId);
    return RxRoom.createSingle(new Callable<List<Long>>() {
      @Override
      public List<Long> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final List<Long> _result = new java.util.ArrayList<>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(_cursor.getLong(0));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    });
  }
}
