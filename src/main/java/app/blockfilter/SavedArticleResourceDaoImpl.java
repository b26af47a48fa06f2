package app.blockfilter;

import android.database.Cursor;

import entity.SavedArticleResource;
import app.dispatch.d0_2;
import app.dispatch.h0_2;
import app.dispatch.s_2;
import app.dispatch.t_2;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import l1.c_2;
import l1.d_2;
import m1.g_2;
import ve.a_2;

public final class SavedArticleResourceDaoImpl extends TagBaseDao {

    public final d0_2 __db;

    public final t_2<SavedArticleResource> insertionAdapter;

    public final s_2<SavedArticleResource> deletionAdapter;

    public final s_2<SavedArticleResource> updateAdapter;

    public SavedArticleResourceDaoImpl(final d0_2 database) {
        this.__db = database;
        new AtomicBoolean(false);
        this.insertionAdapter = new t_2<SavedArticleResource>(database) {
            @Override
            public String b() {
                return "INSERT OR IGNORE INTO `savedarticlesresources` (`link`,`resourcePath`,`id`) VALUES (?,?,nullif(?, 0))";
            }

            @Override
            public void d(final g_2 statement,
                          final SavedArticleResource entity) {
                if (entity.link == null) {
                    statement.F(1);
                } else {
                    statement.t(1, entity.link);
                }
                if (entity.resourcePath == null) {
                    statement.F(2);
                } else {
                    statement.t(2, entity.resourcePath);
                }
                statement.X(3, entity.id);
            }
        };
        this.deletionAdapter = new s_2<SavedArticleResource>(database) {
            @Override
            public String b() {
                return "DELETE FROM `savedarticlesresources` WHERE `id` = ?";
            }

            @Override
            public void d(final g_2 statement,
                          final SavedArticleResource entity) {
                statement.X(1, entity.id);
            }
        };
        this.updateAdapter = new s_2<SavedArticleResource>(database) {
            @Override
            public String b() {
                return "UPDATE OR IGNORE `savedarticlesresources` SET `link` = ?,`resourcePath` = ?,`id` = ? WHERE `id` = ?";
            }

            @Override
            public void d(final g_2 statement,
                          final SavedArticleResource entity) {
                if (entity.link == null) {
                    statement.F(1);
                } else {
                    statement.t(1, entity.link);
                }
                if (entity.resourcePath == null) {
                    statement.F(2);
                } else {
                    statement.t(2, entity.resourcePath);
                }
                statement.X(3, entity.id);
                statement.X(4, entity.id);
            }
        };
    }

    @Override
    public long insert(final SavedArticleResource tag) {
        this.__db.b();
        this.__db.a();
        this.__db.h();
        try {
            long _result = this.insertionAdapter.f(tag);
            this.__db.m();
            return _result;
        } finally {
            this.__db.i();
        }
    }

    @Override
    public List<Long> insertAll(final SavedArticleResource[] tagEntities) {
        this.__db.b();
        this.__db.a();
        this.__db.h();
        try {
            List<Long> _result = this.insertionAdapter.g(tagEntities);
            this.__db.m();
            return _result;
        } finally {
            this.__db.i();
        }
    }

    @Override
    public a_2 updateAsync(final SavedArticleResource tagEntity) {
        return new ff.b_2(new SavedArticleResourceUpdateCallable(this, tagEntity));
    }

    @Override
    public void updateAll(final List<? extends SavedArticleResource> tagEntities) {
        this.__db.b();
        this.__db.a();
        this.__db.h();
        try {
            this.updateAdapter.f(tagEntities);
            this.__db.m();
        } finally {
            this.__db.i();
        }
    }

    @Override
    public int deleteTagsForLink(final String path,
                                 final List<String> savedArticleResourceLinks) {
        final StringBuilder _builder = new StringBuilder();
        _builder.append("select count(link) from savedarticlesresources where resourcePath = ");
        _builder.append("?");
        _builder.append(" and link not in (");
        final int _inputSize = savedArticleResourceLinks.size();
        d_2.a(_builder, _inputSize);
        _builder.append(")");
        final String _sql = _builder.toString();
        final int _argCount = 1 + _inputSize;
        final h0_2 _statement = h0_2.k(_sql, _argCount);
        int _argIndex = 1;
        if (path == null) {
            _statement.F(_argIndex);
        } else {
            _statement.t(_argIndex, path);
        }
        _argIndex = 2;
        for (String link : savedArticleResourceLinks) {
            if (link == null) {
                _statement.F(_argIndex);
            } else {
                _statement.t(_argIndex, link);
            }
            _argIndex++;
        }
        this.__db.b();
        final Cursor _cursor = c_2.b(this.__db, _statement, false, null);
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
            _statement.v();
        }
    }

    @Override
    public int updateTags(final List<SavedArticleResource> tags) {
        this.__db.b();
        this.__db.a();
        this.__db.h();
        try {
            int _total = this.deletionAdapter.f(tags);
            this.__db.m();
            return _total;
        } finally {
            this.__db.i();
        }
    }

    @Override
    public List<SavedArticleResource> getAllTags() {
        final String _sql =
                "select * from savedarticlesresources as sd where link not in (select link from " +
                        "savedarticles)";
        final h0_2 _statement = h0_2.k(_sql, 0);
        this.__db.b();
        final Cursor _cursor = c_2.b(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfLink = l1.b_2.b(_cursor, "link");
            final int _cursorIndexOfResourcePath = l1.b_2.b(_cursor,
                    "resourcePath");
            final int _cursorIndexOfId = l1.b_2.b(_cursor, "id");
            final List<SavedArticleResource> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final SavedArticleResource _item;
                final String _tmpLink;
                if (_cursor.isNull(_cursorIndexOfLink)) {
                    _tmpLink = null;
                } else {
                    _tmpLink = _cursor.getString(_cursorIndexOfLink);
                }
                final String _tmpResourcePath;
                if (_cursor.isNull(_cursorIndexOfResourcePath)) {
                    _tmpResourcePath = null;
                } else {
                    _tmpResourcePath = _cursor.getString(_cursorIndexOfResourcePath);
                }
                _item = new SavedArticleResource(_tmpLink, _tmpResourcePath);
                _item.id = _cursor.getLong(_cursorIndexOfId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.v();
        }
    }
}
