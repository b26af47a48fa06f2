package app.blockfilter;

import android.database.Cursor;

import com.dradedex.mrga.store.entities.TagEntity;
import entity.ArticleTagMappingEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SavedArticleTagDao extends ArticleTagMappingDao {
    
    public final i1.d0_2 database;

    public final i1.t_2<ArticleTagMappingEntity> insertOrAbortAdapter;

    public final i1.t_2<ArticleTagMappingEntity> insertOrIgnoreAdapter;

    public final i1.s_2<ArticleTagMappingEntity> updateAdapter;

    public final i1.l0_2 deleteByLinkStatement;

    public final i1.l0_2 deleteByTagStatement;

    public SavedArticleTagDao(final i1.d0_2 database) {
        this.database = database;
        this.insertOrAbortAdapter = new i1.t_2<ArticleTagMappingEntity>(database) {
            @Override
            public String b() {
                return "INSERT OR ABORT INTO `savedarticletagmappings` (`link`,`tagId`) VALUES (?,?)";
            }

            @Override
            public void d(m1.g_2 stmt, ArticleTagMappingEntity value) {
                if (value.link == null) {
                    stmt.F(1);
                } else {
                    stmt.t(1, value.link);
                }
                stmt.X(2, value.tagId);
            }
        };
        this.insertOrIgnoreAdapter = new i1.t_2<ArticleTagMappingEntity>(database) {
            @Override
            public String b() {
                return "INSERT OR IGNORE INTO `savedarticletagmappings` (`link`,`tagId`) VALUES (?,?)";
            }

            @Override
            public void d(m1.g_2 stmt,  ArticleTagMappingEntity value) {
                if (value.link == null) {
                    stmt.F(1);
                } else {
                    stmt.t(1, value.link);
                }
                stmt.X(2, value.tagId);
            }
        };
        new AtomicBoolean(false);
        this.updateAdapter = new i1.s_2<ArticleTagMappingEntity>(database) {
            @Override
            public String b() {
                return "UPDATE OR IGNORE `savedarticletagmappings` SET `link` = ?,`tagId` = ? WHERE `link` = ? AND `tagId` = ?";
            }

            @Override
            public void d(m1.g_2 stmt, ArticleTagMappingEntity value) {
                if (value.link == null) {
                    stmt.F(1);
                } else {
                    stmt.t(1, value.link);
                }
                stmt.X(2, value.tagId);
                if (value.link == null) {
                    stmt.F(3);
                } else {
                    stmt.t(3, value.link);
                }
                stmt.X(4, value.tagId);
            }
        };
        this.deleteByLinkStatement = new i1.l0_2(database) {
            @Override
            public String b() {
                return "delete from savedarticletagmappings where link=?";
            }
        };
        this.deleteByTagStatement = new i1.l0_2(database) {
            @Override
            public String b() {
                return "delete from savedarticletagmappings where tagId = ?";
            }
        };
    }

    @Override
    public List<Long> insertAll(ArticleTagMappingEntity[] tagMappings) {
        this.database.b();
        this.database.a();
        this.database.h();
        try {
            List<Long> ids = this.insertOrAbortAdapter.g(tagMappings);
            this.database.m();
            return ids;
        } finally {
            this.database.i();
        }
    }

    @Override
    public long insertIgnoreOne(ArticleTagMappingEntity tagMapping) {
        this.database.b();
        this.database.a();
        this.database.h();
        try {
            long id = this.insertOrIgnoreAdapter.f(tagMapping);
            this.database.m();
            return id;
        } finally {
            this.database.i();
        }
    }

    @Override
    public List<Long> insertIgnoreAll(final ArticleTagMappingEntity[] tagMappings) {
        this.database.b();
        this.database.a();
        this.database.h();
        try {
            List<Long> ids = this.insertOrIgnoreAdapter.g(tagMappings);
            this.database.m();
            return ids;
        } finally {
            this.database.i();
        }
    }

    @Override
    public ve.a_2 updateAsync(final ArticleTagMappingEntity article) {
        final ItemDeleteCallable callable = new ItemDeleteCallable(this, article);
        return new ff.b_2(callable);
    }

    @Override
    public void updateAll(List<? extends ArticleTagMappingEntity> tagMappings) {
        this.database.b();
        this.database.a();
        this.database.h();
        try {
            this.updateAdapter.f(tagMappings);
            this.database.m();
        } finally {
            this.database.i();
        }
    }

    @Override
    public ve.e_2<List<TagEntity>> getTagsForLink(String link) {
        final i1.h0_2 query = i1.h0_2.k("select * from tags where id in (select tagId from savedarticletagmappings where link=?)", 1);
        query.t(1, link);
        return i1.j0_2.a(this.database, false, new String[] {"tags", "savedarticletagmappings"}, new Callable<List<TagEntity>>() {
            @Override
            public List<TagEntity> call() throws Exception {
                final Cursor cursor = l1.c_2.b(SavedArticleTagDao.this.database, query, false, null);

                try {
                    final int nameColIndex = l1.b_2.b(cursor, "name");
                    final int idColIndex = l1.b_2.b(cursor, "id");
                    final List<TagEntity> tags = new ArrayList<TagEntity>(cursor.getCount());

                    while(cursor.moveToNext()) {
                        final String name;
                        if (cursor.isNull(nameColIndex)) {
                            name = null;
                        } else {
                            name = cursor.getString(nameColIndex);
                        }

                        final long id = cursor.getLong(idColIndex);
                        final TagEntity tag = new TagEntity(name, id);
                        tags.add(tag);
                    }
                    return tags;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                query.v();
            }
        });
    }

    @Override
    public void deleteByLink(String link) {
        this.database.b();
        final m1.g_2 statement = this.deleteByLinkStatement.a();

        statement.t(1, link);

        this.database.a();
        this.database.h();

        try {
            statement.A();
            this.database.m();
        } finally {
            this.database.i();
            this.deleteByLinkStatement.c(statement);
        }
    }

    @Override
    public Object deleteByLinkSuspend(final String link, yf.d_2<? super wf.p_2> continuation) {
        return i1.o_2.a(this.database, true, new Callable<wf.p_2>() {
            @Override
            public wf.p_2 call() throws Exception {
                final m1.g_2 statement = SavedArticleTagDao.this.deleteByLinkStatement.a();

                if (link == null) {
                    statement.F(1);
                } else {
                    statement.t(1, link);
                }

                SavedArticleTagDao.this.database.a();
                SavedArticleTagDao.this.database.h();
                final wf.p_2 result;
                try {
                    statement.A();
                    SavedArticleTagDao.this.database.m();
                    result = wf.p_2.a;
                } finally {
                    SavedArticleTagDao.this.database.i();
                    SavedArticleTagDao.this.deleteByLinkStatement.c(statement);
                }
                return result;
            }
        }, continuation);
    }

    @Override
    public ve.a_2 deleteByTagIdAsync(long tagId) {
        final Callable<Void> callable = new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final m1.g_2 statement = SavedArticleTagDao.this.deleteByTagStatement.a();

                statement.X(1, tagId);
                SavedArticleTagDao.this.database.a();
                SavedArticleTagDao.this.database.h();
                try {
                    statement.A();
                    SavedArticleTagDao.this.database.m();
                    return null;
                } finally {
                    SavedArticleTagDao.this.database.i();
                    SavedArticleTagDao.this.deleteByTagStatement.c(statement);
                }
            }
        };
        return new ff.b_2(callable);
    }

    @Override
    public int countUnmapped() {
        final i1.h0_2 query = i1.h0_2.k("SELECT COUNT(*) FROM savedarticles where link not in (select link from savedarticletagmappings)", 0);

        this.database.b();
        final Cursor cursor = l1.c_2.b(SavedArticleTagDao.this.database, query, false, null);

        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.v();
        }
    }

    @Override
    public ve.e_2<Integer> observeUnmappedCount() {
        final i1.h0_2 query = i1.h0_2.k("SELECT COUNT(*) FROM savedarticles where link not in (select link from savedarticletagmappings)", 0);

        return i1.j0_2.a(this.database, false, new String[] {"savedarticles", "savedarticletagmappings"}, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor cursor = l1.c_2.b(SavedArticleTagDao.this.database, query, false, null);

                try {
                    final Integer result;
                    if (cursor.moveToFirst()) {
                        Integer count = null;
                        if (!cursor.isNull(0)) {
                            count = cursor.getInt(0);
                        }
                        result = count;
                    } else {
                        result = null;
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                query.v();
            }
        });
    }

    @Override
    public void replaceTagsForLink(String link, List<ArticleTagMappingEntity> tagMappings) {
        this.database.a();
        this.database.h();

        try {
            super.replaceTagsForLink(link, tagMappings);
            this.database.m();
        } finally {
            this.database.i();
        }
    }
}
