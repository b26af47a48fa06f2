package app.blockfilter;

import android.database.Cursor;

import com.dradedex.mrga.store.entities.TagEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TagDao2 extends TagDao {
    public final i1.d0_2 db;
    public final i1.t_2<TagEntity> insertAbortAdapter;
    public final i1.t_2<TagEntity> insertIgnoreAdapter;
    public final i1.s_2<TagEntity> updateAdapter;
    public final i1.l0_2 deleteStatement;
    public TagDao2(final i1.d0_2 db) {
        this.db = db;
        this.insertAbortAdapter = new i1.t_2<TagEntity>(db) {
            @Override
            public String b() {
                return "INSERT OR ABORT INTO `tags` (`name`,`id`) VALUES (?,nullif(?, 0))";
            }

            @Override
            public void d(m1.g_2 statement, TagEntity entity) {
                if (entity.name == null) {
                    statement.F(1);
                } else {
                    statement.t(1, entity.name);
                }
                statement.X(2, entity.id);
            }
        };
        this.insertIgnoreAdapter = new i1.t_2<TagEntity>(db) {
            @Override
            public String b() {
                return "INSERT OR IGNORE INTO `tags` (`name`,`id`) VALUES (?,nullif(?, 0))";
            }

            @Override
            public void d(m1.g_2 statement, TagEntity entity) {
                if (entity.name == null) {
                    statement.F(1);
                } else {
                    statement.t(1, entity.name);
                }
                statement.X(2, entity.id);
            }
        };
        new AtomicBoolean(false);
        this.updateAdapter = new i1.s_2<TagEntity>(db) {
            @Override
            public String b() {
                return "UPDATE OR IGNORE `tags` SET `name` = ?,`id` = ? WHERE `id` = ?";
            }

            @Override
            public void d(m1.g_2 statement, TagEntity value) {
                if (value.name == null) {
                    statement.F(1);
                } else {
                    statement.t(1, value.name);
                }
                statement.X(2, value.id);
                statement.X(3, value.id);
            }
        };
        this.deleteStatement = new i1.l0_2(db) {
            @Override
            public String b() {
                return "delete from tags where id = ?";
            }
        };
    }

    @Override
    public List insertAll(final Object[] objects) {
        TagEntity[] entities = (TagEntity[]) objects;
        this.db.b();
        // a() followed by h() opens the transaction
        this.db.a();
        this.db.h();
        try {
            final List<Long> result = this.insertAbortAdapter.g(entities);
            this.db.m();
            return result;
        } finally {
            this.db.i();
        }
    }

    @Override
    public long insertOne(final Object obj) {
        TagEntity entity = (TagEntity) obj;
        this.db.b();
        this.db.a();
        this.db.h();
        try {
            long result = this.insertIgnoreAdapter.f(entity);
            this.db.m();
            return result;
        } finally {
            this.db.i();
        }
    }

    @Override
    public List insertAllIgnore(final Object[] objects) {
        TagEntity[] entities = (TagEntity[]) objects;
        this.db.b();
        this.db.a();
        this.db.h();
        try {
            final List<Long> result = this.insertIgnoreAdapter.g(entities);
            this.db.m();
            return result;
        } finally {
            this.db.i();
        }
    }

    @Override
    public ve.a_2 insertAsync(Object obj) {
        TagEntity entity = (TagEntity) obj;
        TagWriteCallable writeAction = new TagWriteCallable(this, entity);
        return new ff.b_2(writeAction);
    }

    @Override
    public void updateAll(List<? extends TagEntity> list) {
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
    public int getTagCount() {
        final String sql = "SELECT COUNT(*) FROM tags";
        final i1.h0_2 statement = i1.h0_2.k(sql, 0);
        this.db.b();
        final Cursor _cursor = l1.c_2.b(this.db, statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            statement.v();
        }
    }

    @Override
    public void deleteTag(final long id) {
        this.db.b();
        final m1.g_2 stmt = this.deleteStatement.a();
        stmt.X(1, id);
        this.db.a();
        this.db.h();
        try {
            stmt.A();
            this.db.m();
        } finally {
            this.db.i();
            this.deleteStatement.c(stmt);
        }
    }

    @Override
    public ve.e_2<List<TagEntity>> observeTags() {
        final String sql = "select * from tags order by name collate nocase";
        final i1.h0_2 statement = i1.h0_2.k(sql, 0);
        return i1.j0_2.a(this.db, false, new String[]{"tags"}, new Callable<List<TagEntity>>() {
            @Override
            public void finalize() {
                statement.v();
            }

            @Override
            public List<TagEntity> call() {
                final Cursor _cursor = l1.c_2.b(TagDao2.this.db, statement, false, null);
                try {
                    final int _cursorIndexOfName = l1.b_2.b(_cursor, "name");
                    final int _cursorIndexOfId = l1.b_2.b(_cursor, "id");
                    final List<TagEntity> _result = new ArrayList<TagEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        String _item;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _item = null;
                        } else {
                            _item = _cursor.getString(_cursorIndexOfName);
                        }
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final TagEntity _item_1 = new TagEntity(_item, _tmpId);
                        _result.add(_item_1);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public List<TagEntity> getAllTags() {
        final String sql = "SELECT * FROM tags WHERE id IN (select tagId from savedarticletagmappings)";
        final i1.h0_2 statement = i1.h0_2.k(sql, 0);
        this.db.b();
        final Cursor _cursor = l1.c_2.b(this.db, statement, false, null);
        try {
            final int _cursorIndexOfName = l1.b_2.b(_cursor, "name");
            final int _cursorIndexOfId = l1.b_2.b(_cursor, "id");
            final List<TagEntity> _result = new ArrayList<TagEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                String _item;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _item = null;
                } else {
                    _item = _cursor.getString(_cursorIndexOfName);
                }
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final TagEntity _item_1 = new TagEntity(_item, _tmpId);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            statement.v();
        }
    }

    @Override
    public ve.e_2<List<TagEntity>> observeVisibleTags() {
        final String sql = "SELECT * FROM tags WHERE id IN (select tagId from savedarticletagmappings)";
        final i1.h0_2 statement = i1.h0_2.k(sql, 0);
        return i1.j0_2.a(this.db, false, new String[]{"tags", "savedarticletagmappings"}, new Callable<List<TagEntity>>() {
            @Override
            public void finalize() {
                statement.v();
            }

            @Override
            public List<TagEntity> call() {
                final Cursor _cursor = l1.c_2.b(TagDao2.this.db, statement, false, null);
                try {
                    final int _cursorIndexOfName = l1.b_2.b(_cursor, "name");
                    final int _cursorIndexOfId = l1.b_2.b(_cursor, "id");
                    final List<TagEntity> _result = new ArrayList<TagEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        String _item;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _item = null;
                        } else {
                            _item = _cursor.getString(_cursorIndexOfName);
                        }
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final TagEntity _item_1 = new TagEntity(_item, _tmpId);
                        _result.add(_item_1);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public ve.r_2<List<TagEntity>> getTagsByName(final String link) {
        final String sql = "SELECT * FROM tags WHERE id in (select tagId from savedarticletagmappings where link = ?)";
        final i1.h0_2 statement = i1.h0_2.k(sql, 1);
        int _argIndex = 1;
        statement.t(_argIndex, link);
        return i1.j0_2.b(new Callable<List<TagEntity>>() {
            @Override
            public void finalize() {
                statement.v();
            }

            @Override
            public List<TagEntity> call() {
                final Cursor _cursor = l1.c_2.b(TagDao2.this.db, statement, false, null);
                try {
                    final int _cursorIndexOfName = l1.b_2.b(_cursor, "name");
                    final int _cursorIndexOfId = l1.b_2.b(_cursor, "id");
                    final List<TagEntity> _result = new ArrayList<TagEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        String _item;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _item = null;
                        } else {
                            _item = _cursor.getString(_cursorIndexOfName);
                        }
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final TagEntity _item_1 = new TagEntity(_item, _tmpId);
                        _result.add(_item_1);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });


    }
}
