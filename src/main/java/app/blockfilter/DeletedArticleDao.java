package app.blockfilter;

import android.database.Cursor;

import entity.DeletedArticlesEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DeletedArticleDao extends KeyedListDao {

    public final i1.d0_2 db;
    public final i1.t_2<DeletedArticlesEntity> insertAdapter;
    public final i1.s_2<DeletedArticlesEntity> updateAdapter;
    public final i1.l0_2 resetPresentStatement;
    public final i1.l0_2 deleteNotPresentStatement;

    public DeletedArticleDao(i1.d0_2 appDatabase) {
        this.db = appDatabase;
        new AtomicBoolean(false);

        this.insertAdapter = new i1.t_2<DeletedArticlesEntity>(appDatabase) {
            @Override
            public String b() {
                return "INSERT OR IGNORE INTO `deletedarticles` (`link`,`presentInLastEvsaTo`) VALUES (?,?)";
            }

            @Override
            public void d(m1.g_2 pStmt, DeletedArticlesEntity pDeletedArticlesEntity) {
                if (pDeletedArticlesEntity.link == null) {
                    pStmt.F(1);
                } else {
                    pStmt.t(1, pDeletedArticlesEntity.link);
                }
                pStmt.X(2, pDeletedArticlesEntity.presentInLastEvsaTo ? 1L : 0L);
            }
        };
        new AtomicBoolean(false);
        this.updateAdapter = new i1.s_2<DeletedArticlesEntity>(appDatabase) {
            @Override
            public String b() {
                return "UPDATE OR IGNORE `deletedarticles` SET `link` = ?,`presentInLastEvsaTo` = ? WHERE `link` = ?";
            }

            @Override
            public void d(m1.g_2 statement, DeletedArticlesEntity value) {
                if (value.link == null) {
                    statement.F(1);
                } else {
                    statement.t(1, value.link);
                }
                statement.X(2, value.presentInLastEvsaTo ? 1L : 0L);
                if (value.link == null) {
                    statement.F(3);
                } else {
                    statement.t(3, value.link);
                }
            }
        };

        this.resetPresentStatement = new i1.l0_2(appDatabase) {
            @Override
            public String b() {
                return "update deletedarticles set presentInLastEvsaTo = 0";
            }
        };

        this.deleteNotPresentStatement = new i1.l0_2(appDatabase) {
            @Override
            public String b() {
                return "delete from deletedarticles where presentInLastEvsaTo = 0";
            }

        };

    }

    @Override
    public long insert(final Object obj) {
        DeletedArticlesEntity entity = (DeletedArticlesEntity) obj;
        this.db.b();
        // a() followed by h() opens the transaction
        this.db.a();
        this.db.h();
        try {
            long result = this.insertAdapter.f(entity);
            this.db.m();
            return result;
        } finally {
            this.db.i();
        }
    }

    @Override
    public List insertAll(final Object[] objects) {
        DeletedArticlesEntity[] entities = (DeletedArticlesEntity[]) objects;
        this.db.b();
        this.db.a();
        this.db.h();
        try {
            final List<Long> result = this.insertAdapter.g(entities);
            this.db.m();
            return result;
        } finally {
            this.db.i();
        }

    }

    @Override
    public ve.a_2 insertAsync(Object obj) {
        DeletedArticlesEntity entity = (DeletedArticlesEntity) obj;
        UpdateDeletedArticleCallable writeAction = new UpdateDeletedArticleCallable(this, entity);
        return new ff.b_2(writeAction);
    }


    @Override
    public void updateAll(List<? extends DeletedArticlesEntity> list) {
        this.db.b();
        this.db.a();
        this.db.h();
        try {
            this.updateAdapter.f(list);
            this.db.m();
        } finally {
            this.db.i();
        }
    }

    @Override
    public int insertAllCount(Object[] objs) {
        DeletedArticlesEntity[] entities = (DeletedArticlesEntity[]) objs;
        this.db.a();
        this.db.h();
        try {
            int result = super.insertAllCount(entities);
            this.db.m();
            return result;
        } finally {
            this.db.i();
        }
    }

    @Override
    public void insertIfAbsent(final Object obj) {
        DeletedArticlesEntity pEntity = (DeletedArticlesEntity) obj;
        this.db.a();
        this.db.h();
        try {
            long res = this.insert(pEntity);
            if (res == -1)
                this.insertAsync(pEntity);
            this.db.m();
        } finally {
            this.db.i();
        }

    }

    @Override
    public List<String> getKeys() {
        final String sql = "select link from deletedarticles";
        final i1.h0_2 statement = i1.h0_2.k(sql, 0);
        this.db.b();
        final Cursor _cursor = l1.c_2.b(this.db, statement, false, null);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                String _item;
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getString(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            statement.v();
        }
    }

    @Override
    public void clearEntries() {
        this.db.b();
        final m1.g_2 stmt = this.deleteNotPresentStatement.a();
        this.db.a();
        this.db.h();
        try {
            stmt.A();
            this.db.m();
        } finally {
            this.db.i();
            this.deleteNotPresentStatement.c(stmt);
        }
    }

    @Override
    public void reset() {
        this.db.b();
        final m1.g_2 stmt = this.resetPresentStatement.a();
        this.db.a();
        this.db.h();
        try {
            stmt.A();
            this.db.m();
        } finally {
            this.db.i();
            this.resetPresentStatement.c(stmt);
        }
    }

    @Override
    public void replaceKeys(final List<String> keys) {
        this.db.b();
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("update deletedarticles set presentInLastEvsaTo = 1 where link in (");
        final int _inputSize = keys.size();
        l1.d_2.a(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final m1.g_2 _stmt = this.db.c(_sql);
        int _argIndex = 1;
        for (String key : keys) {
            if (key == null) {
                _stmt.F(_argIndex);
            } else {
                _stmt.t(_argIndex, key);
            }
            _argIndex++;
        }
        this.db.a();
        this.db.h();
        try {
            _stmt.A();
            this.db.m();
        } finally {
            this.db.i();
        }
    }
}
