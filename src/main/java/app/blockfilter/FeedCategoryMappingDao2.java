package app.blockfilter;

import android.database.Cursor;
import entity.FeedCategoryMappingEntity;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class FeedCategoryMappingDao2 extends FeedCategoryMappingDao {
  public final i1.d0_2 database;

  public final i1.t_2<FeedCategoryMappingEntity> insertAdapter;

  public final i1.t_2<FeedCategoryMappingEntity> insertOrIgnoreAdapter;

  public final i1.s_2<FeedCategoryMappingEntity> updateAdapter;

  public final i1.l0_2 deleteByFeedStatement;

  public final i1.l0_2 unsubscribeByFeedStatement;

  public final i1.l0_2 deleteByCategoryStatement;

  public final i1.l0_2 unsubscribeByCategoryStatement;

  public final i1.l0_2 subscribeStatement;

  public final i1.l0_2 unsubscribeStatement;

  public FeedCategoryMappingDao2(i1.d0_2 __db) {
    super();
    this.database = __db;
    this.insertAdapter = new i1.t_2<FeedCategoryMappingEntity>(__db) {
      @Override
      public String b() {
        return "INSERT OR ABORT INTO `feedcategorymappings` (`feedId`,`categoryId`,`subscribed`,`isDefault`) VALUES (?,?,?,?)";
      }

      @Override
      public void d(m1.g_2 statement, FeedCategoryMappingEntity entity) {
        statement.X(1, entity.feedId);
        statement.X(2, entity.categoryId);
        final int _tmp = entity.subscribed ? 1 : 0;
        statement.X(3, _tmp);
        final Integer _tmp_1 = entity.isDefault == null ? null : (entity.isDefault ? 1 : 0);
        if (_tmp_1 == null) {
          statement.F(4);
        } else {
          statement.X(4, _tmp_1);
        }
      }
    };
    this.insertOrIgnoreAdapter = new i1.t_2<FeedCategoryMappingEntity>(__db) {
      @Override
      public String b() {
        return "INSERT OR IGNORE INTO `feedcategorymappings` (`feedId`,`categoryId`,`subscribed`,`isDefault`) VALUES (?,?,?,?)";
      }

      @Override
      public void d(m1.g_2 statement, FeedCategoryMappingEntity entity) {
        statement.X(1, entity.feedId);
        statement.X(2, entity.categoryId);
        final int _tmp = entity.subscribed ? 1 : 0;
        statement.X(3, _tmp);
        final Integer _tmp_1 = entity.isDefault == null ? null : (entity.isDefault ? 1 : 0);
        if (_tmp_1 == null) {
          statement.F(4);
        } else {
          statement.X(4, _tmp_1);
        }
      }
    };
    new AtomicBoolean(false);
    this.updateAdapter = new i1.s_2<FeedCategoryMappingEntity>(__db) {
      @Override
      public String b() {
        return "UPDATE OR IGNORE `feedcategorymappings` SET `feedId` = ?,`categoryId` = ?,`subscribed` = ?,`isDefault` = ? WHERE `feedId` = ? AND `categoryId` = ?";
      }

      @Override
      public void d(m1.g_2 statement, FeedCategoryMappingEntity entity) {
        statement.X(1, entity.feedId);
        statement.X(2, entity.categoryId);
        final int _tmp = entity.subscribed ? 1 : 0;
        statement.X(3, _tmp);
        final Integer _tmp_1 = entity.isDefault == null ? null : (entity.isDefault ? 1 : 0);
        if (_tmp_1 == null) {
          statement.F(4);
        } else {
          statement.X(4, _tmp_1);
        }
        statement.X(5, entity.feedId);
        statement.X(6, entity.categoryId);
      }
    };
    this.deleteByFeedStatement = new i1.l0_2(__db) {
      @Override
      public String b() {
        final String _query = "delete from feedcategorymappings  where feedId=? and isDefault=0";
        return _query;
      }
    };
    this.unsubscribeByFeedStatement = new i1.l0_2(__db) {
      @Override
      public String b() {
        final String _query = "update feedcategorymappings set subscribed=0 where feedId=? and isDefault=1";
        return _query;
      }
    };
    this.deleteByCategoryStatement = new i1.l0_2(__db) {
      @Override
      public String b() {
        final String _query = "delete from feedcategorymappings  where categoryId=? and isDefault=0";
        return _query;
      }
    };
    this.unsubscribeByCategoryStatement = new i1.l0_2(__db) {
      @Override
      public String b() {
        final String _query = "update feedcategorymappings set subscribed=0 where categoryId=? and isDefault=1";
        return _query;
      }
    };
    this.subscribeStatement = new i1.l0_2(__db) {
      @Override
      public String b() {
        final String _query = "update feedcategorymappings set subscribed=1 where categoryId=? and feedId=?";
        return _query;
      }
    };
    this.unsubscribeStatement = new i1.l0_2(__db) {
      @Override
      public String b() {
        final String _query = "update feedcategorymappings set subscribed=0 where categoryId=? and feedId=?";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertAll(FeedCategoryMappingEntity[] categoryMappings) {
    this.database.b();
    this.database.a();
    this.database.h();
    try {
      final List<Long> _result = this.insertAdapter.g(categoryMappings);
      this.database.m();
      return _result;
    } finally {
      this.database.i();
    }
  }

  @Override
  public long insert(FeedCategoryMappingEntity categoryMapping) {
    this.database.b();
    this.database.a();
    this.database.h();
    try {
      final Long _result = this.insertOrIgnoreAdapter.f(categoryMapping);
      this.database.m();
      return _result;
    } finally {
      this.database.i();
    }
  }

  @Override
  public List<Long> insertOrIgnoreAll(FeedCategoryMappingEntity[] categoryMappings) {
    this.database.b();
    this.database.a();
    this.database.h();
    try {
      final List<Long> _result = this.insertOrIgnoreAdapter.g(categoryMappings);
      this.database.m();
      return _result;
    } finally {
      this.database.i();
    }
  }

  @Override
  public ve.a_2 updateCompletable(FeedCategoryMappingEntity categoryMapping) {
    return new ff.b_2(new FeedCategoryMappingUpdateCallable(this, categoryMapping));
  }

  @Override
  public void update(List<? extends FeedCategoryMappingEntity> mappings) {
    this.database.b();
    this.database.a();
    this.database.h();
    try {
      this.updateAdapter.f(mappings);
      this.database.m();
    } finally {
      this.database.i();
    }
  }

  @Override
  public void deleteByFeedId(final long feedId) {
    this.database.a();
    this.database.h();
    try {
      FeedCategoryMappingDao2.this.deleteNonDefaultByFeedId(feedId);
      FeedCategoryMappingDao2.this.unsubscribeDefaultByFeedId(feedId);
      this.database.m();
    } finally {
      this.database.i();
    }
  }

  @Override
  public void deleteByCategoryId(final long categoryId) {
    this.database.a();
    this.database.h();
    try {
      FeedCategoryMappingDao2.this.deleteNonDefaultByCategoryId(categoryId);
      FeedCategoryMappingDao2.this.unsubscribeDefaultByCategoryId(categoryId);
      this.database.m();
    } finally {
      this.database.i();
    }
  }

  @Override
  public List<FeedCategoryMappingEntity> getByFeedId(long feedId) {
    final i1.h0_2 _statement = i1.h0_2.k("select * from feedcategorymappings  where feedId=?", 1);
    int _argIndex = 1;
    _statement.X(_argIndex, feedId);
    this.database.b();
    final Cursor _cursor = l1.c_2.b(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfFeedId = l1.b_2.b(_cursor, "feedId");
      final int _cursorIndexOfCategoryId = l1.b_2.b(_cursor, "categoryId");
      final int _cursorIndexOfSubscribed = l1.b_2.b(_cursor, "subscribed");
      final int _cursorIndexOfIsDefault = l1.b_2.b(_cursor, "isDefault");
      final List<FeedCategoryMappingEntity> _result = new ArrayList<FeedCategoryMappingEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FeedCategoryMappingEntity _item;
        final long _tmpFeedId;
        _tmpFeedId = _cursor.getLong(_cursorIndexOfFeedId);
        final long _tmpCategoryId;
        _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        final boolean _tmpSubscribed;
        final int _tmp;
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
      _cursor.close();
      _statement.v();
    }
  }

  @Override
  public Object subscribe(final long categoryId, final long feedId,
      Continuation<? super Unit> $completion) {
    return i1.o_2.a(this.database, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        final m1.g_2 _stmt = subscribeStatement.a();
        int _argIndex = 1;
        _stmt.X(_argIndex, categoryId);
        _argIndex = 2;
        _stmt.X(_argIndex, feedId);
        database.a();
        database.h();
        try {
          _stmt.A();
          database.m();
          return Unit.INSTANCE;
        } finally {
          database.i();
          if (_stmt == subscribeStatement.c) {
            subscribeStatement.a_5.set(false);
          }
        }
      }
    }, $completion);
  }

  @Override
  public Object unsubscribe(final long categoryId, final long feedId,
      Continuation<? super Unit> $completion) {
    return i1.o_2.a(this.database, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        final m1.g_2 _stmt = unsubscribeStatement.a();
        int _argIndex = 1;
        _stmt.X(_argIndex, categoryId);
        _argIndex = 2;
        _stmt.X(_argIndex, feedId);
        database.a();
        database.h();
        try {
          _stmt.A();
          database.m();
          return Unit.INSTANCE;
        } finally {
          database.i();
          if (_stmt == unsubscribeStatement.c) {
            unsubscribeStatement.a_5.set(false);
          }
        }
      }
    }, $completion);
  }

  @Override
  public void deleteNonDefaultByFeedId(long feedId) {
    this.database.b();
    final m1.g_2 _stmt = this.deleteByFeedStatement.a();
    int _argIndex = 1;
    _stmt.X(_argIndex, feedId);
    this.database.a();
    this.database.h();
    try {
      _stmt.A();
      this.database.m();
    } finally {
      this.database.i();
      if (_stmt == this.deleteByFeedStatement.c) {
        this.deleteByFeedStatement.a_5.set(false);
      }
    }
  }

  @Override
  public void deleteNonDefaultByCategoryId(long categoryId) {
    this.database.b();
    final m1.g_2 _stmt = this.deleteByCategoryStatement.a();
    int _argIndex = 1;
    _stmt.X(_argIndex, categoryId);
    this.database.a();
    this.database.h();
    try {
      _stmt.A();
      this.database.m();
    } finally {
      this.database.i();
      if (_stmt == this.deleteByCategoryStatement.c) {
        this.deleteByCategoryStatement.a_5.set(false);
      }
    }
  }

  @Override
  public void unsubscribeDefaultByFeedId(long feedId) {
    this.database.b();
    final m1.g_2 _stmt = this.unsubscribeByFeedStatement.a();
    int _argIndex = 1;
    _stmt.X(_argIndex, feedId);
    this.database.a();
    this.database.h();
    try {
      _stmt.A();
      this.database.m();
    } finally {
      this.database.i();
      if (_stmt == this.unsubscribeByFeedStatement.c) {
        this.unsubscribeByFeedStatement.a_5.set(false);
      }
    }
  }

  @Override
  public void unsubscribeDefaultNotIn(long feedId, List<Long> categoryIds) {
    this.database.b();
    StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("update feedcategorymappings set subscribed=0 where feedId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" and isDefault=1 and categoryId not in (");
    final int _inputSize = categoryIds.size();
    l1.d_2.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final m1.g_2 _stmt = this.database.c(_sql);
    int _argIndex = 1;
    _stmt.X(_argIndex, feedId);
    _argIndex = 2;
    for (Long _item : categoryIds) {
      if (_item == null) {
        _stmt.F(_argIndex);
      } else {
        _stmt.X(_argIndex, _item);
      }
      _argIndex++;
    }
    this.database.a();
    this.database.h();
    try {
      _stmt.A();
      this.database.m();
    } finally {
      this.database.i();
    }
  }

  @Override
  public void unsubscribeDefaultByCategoryId(long categoryId) {
    this.database.b();
    final m1.g_2 _stmt = this.unsubscribeByCategoryStatement.a();
    int _argIndex = 1;
    _stmt.X(_argIndex, categoryId);
    this.database.a();
    this.database.h();
    try {
      _stmt.A();
      this.database.m();
    } finally {
      this.database.i();
      if (_stmt == this.unsubscribeByCategoryStatement.c) {
        this.unsubscribeByCategoryStatement.a_5.set(false);
      }
    }
  }

  @Override
  public ve.e_2<Integer> countSubscribed() {
    final String _sql = "select Count(*) from feedcategorymappings where subscribed=1";
    final i1.h0_2 _statement = i1.h0_2.k(_sql, 0);
    return i1.j0_2.a(this.database, false, new String[] {"feedcategorymappings"}, new Callable<Integer>() {
      @Override
      public Integer call() {
        final Cursor _cursor = l1.c_2.b(database, _statement, false, null);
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
        _statement.v();
      }
    });
  }

  @Override
  public ve.e_2<Integer> countSubscribedDefaultByCategory(long categoryId) {
    final String _sql = "select Count(*) from feedcategorymappings where categoryId=? and subscribed=1 and isDefault=1";
    final i1.h0_2 _statement = i1.h0_2.k(_sql, 1);
    int _argIndex = 1;
    _statement.X(_argIndex, categoryId);
    return i1.j0_2.a(this.database, false, new String[] {"feedcategorymappings"}, new Callable<Integer>() {
      @Override
      public Integer call() {
        final Cursor _cursor = l1.c_2.b(database, _statement, false, null);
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
        _statement.v();
      }
    });
  }

  @Override
  public void subscribeIn(long feedId, List<Long> categoryIds) {
    this.database.b();
    StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("update feedcategorymappings set subscribed=1 where feedId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" and isDefault=1 and categoryId in (");
    final int _inputSize = categoryIds.size();
    l1.d_2.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final m1.g_2 _stmt = this.database.c(_sql);
    int _argIndex = 1;
    _stmt.X(_argIndex, feedId);
    _argIndex = 2;
    for (Long _item : categoryIds) {
      if (_item == null) {
        _stmt.F(_argIndex);
      } else {
        _stmt.X(_argIndex, _item);
      }
      _argIndex++;
    }
    this.database.a();
    this.database.h();
    try {
      _stmt.A();
      this.database.m();
    } finally {
      this.database.i();
    }
  }

  @Override
  public void updateSubscriptions(final long feedId, final List<Long> subscribedCategoryIds) {
    this.database.a();
    this.database.h();
    try {
      FeedCategoryMappingDao2.super.updateSubscriptions(feedId, subscribedCategoryIds);
      this.database.m();
    } finally {
      this.database.i();
    }
  }
}
