package app.blockfilter;

import android.database.Cursor;

import highlights.HighlightWithArticle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import model.Highlight;

public final class HighlightDaoImpl extends HighlightDao {
    public final i1.d0_2 database;
    public final i1.t_2<Highlight> insertHighlightAdapter;
    public final i1.t_2<Highlight> insertOrIgnoreHighlightAdapter;
    public final i1.s_2<Highlight> updateHighlightAdapter;
    public final i1.l0_2 deleteByLinkStatement;
    public final i1.l0_2 deleteByIdStatement;

    public HighlightDaoImpl(final i1.d0_2 database) {
        this.database = database;
        this.insertHighlightAdapter = new i1.t_2(database) {
            @Override
            public String b() {
                return "INSERT OR ABORT INTO `highlights` (`link`,`startIndex`,`endIndex`,`highlightedText`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void d(m1.g_2 statement, Object o) {
                Highlight entity = (Highlight) o;
                if (entity.link == null) {
                    statement.F(1);
                } else {
                    statement.t(1, entity.link);
                }
                statement.X(2, (long)entity.startIndex);
                statement.X(3, (long)entity.endIndex);
                if (entity.highlightedText == null) {
                    statement.F(4);
                } else {
                    statement.t(4, entity.highlightedText);
                }
                statement.X(5, (long)entity.id);
            }
        };
        this.insertOrIgnoreHighlightAdapter = new i1.t_2(database) {
            @Override
            public String b() {
                return "INSERT OR IGNORE INTO `highlights` (`link`,`startIndex`,`endIndex`,`highlightedText`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void d(m1.g_2 statement, Object o) {
                Highlight entity = (Highlight) o;
                if (entity.link == null) {
                    statement.F(1);
                } else {
                    statement.t(1, entity.link);
                }
                statement.X(2, (long)entity.startIndex);
                statement.X(3, (long)entity.endIndex);
                if (entity.highlightedText == null) {
                    statement.F(4);
                } else {
                    statement.t(4, entity.highlightedText);
                }
                statement.X(5, (long)entity.id);
            }
        };
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);

        this.updateHighlightAdapter = new i1.s_2(database) {
            @Override
            public String b() {
                return "UPDATE OR IGNORE `highlights` SET `link` = ?,`startIndex` = ?,`endIndex` = ?,`highlightedText` = ?,`id` = ? WHERE `id` = ?";
            }

            @Override
            public void d(m1.g_2 statement, Object o)
            {
                Highlight entity = (Highlight) o;
                if (entity.link == null) {
                    statement.F(1);
                } else {
                    statement.t(1, entity.link);
                }
                statement.X(2, (long)entity.startIndex);
                statement.X(3, (long)entity.endIndex);
                if (entity.highlightedText == null) {
                    statement.F(4);
                } else {
                    statement.t(4, entity.highlightedText);
                }
                statement.X(5, (long)entity.id);
                statement.X(6, (long)entity.id);
            }
        };

        this.deleteByLinkStatement = new i1.l0_2(database) {
            @Override
            public String b() {
                return "delete from highlights where link = ? and startIndex = ? and endIndex = ?";
            }
        };

        this.deleteByIdStatement = new i1.l0_2(database) {
            @Override
            public String b() {
                return "delete from highlights where id = ?";
            }
        };
    }

    @Override
    public long insert(Object o) {
        Highlight entity = (Highlight) o;
        this.database.b();
        this.database.a();
        this.database.h();

        long id;
        try {
            id = this.insertOrIgnoreHighlightAdapter.f(entity);
            this.database.m();
        } finally {
            this.database.i();
        }

        return id;
    }

    @Override
    public List insertAll(Object[] os) {
        Highlight[] entities = (Highlight[]) os;
        this.database.b();
        this.database.a();
        this.database.h();

        List<Long> ids;
        try {
            ids = this.insertOrIgnoreHighlightAdapter.g(entities);
            this.database.m();
        } finally {
            this.database.i();
        }

        return ids;
    }

    @Override
    public ve.a_2 insertCompletable(Object o) {
        Highlight highlight = (Highlight) o;
        HighlightInsertCallable insertCallable = new HighlightInsertCallable(this, highlight);
        return new ff.b_2(insertCallable);
    }

    @Override
    public void update(List<? extends Highlight> list) {
        database.b();
        database.a();
        database.h();

        try {
            updateHighlightAdapter.f(list);
            database.m();
        } finally {
            database.i();
        }
    }

    @Override
    public ve.e_2<Integer> countAll() {
        final i1.h0_2 query =
                i1.h0_2.k("select count(*) from highlights", 0);

        return i1.j0_2.a(database, false,
                new String[] {"highlights"}, new Callable() {
                    @Override
                    public Object call()
                    {
                        Cursor cursor = l1.c_2.b(database,
                                query, false, null);
                        try {
                            Integer result = null;
                            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                                result = cursor.getInt(0);
                            }
                            return result;
                        }
                        finally {
                            cursor.close();
                        }
                    }

                    @Override
                    public void finalize()
                    {
                        query.v();
                    }

                });

    }

    @Override
    public ve.e_2<List<Highlight>> observeByLink(final String link) {
        final i1.h0_2 query = i1.h0_2.k("select * from highlights where link = ?", 1);
        query.t(1, link);

        return i1.j0_2.a(database, false, new String[]{"highlights"},
                new Callable<List<Highlight>>() {
                    @Override
                    public void finalize() {
                        query.v();
                    }

                    @Override
                    public List<Highlight> call()
                            throws Exception
                    {
                        Cursor cursor = l1.c_2.b(database, query, false, null);
                        try {
                            
                            int linkIndex = l1.b_2.b(cursor, "link");
                            int startIndexIndex = l1.b_2.b(cursor, "startIndex");
                            int endIndexIndex = l1.b_2.b(cursor, "endIndex");
                            int highlightedIndex = l1.b_2.b(cursor, "highlightedText");
                            int idIndex = l1.b_2.b(cursor, "id");
                            
                            ArrayList<Highlight> highlights = new ArrayList(cursor.getCount());
                            
                            while(cursor.moveToNext()) {

                                String link;
                                if (cursor.isNull(linkIndex)) {
                                    link = null;
                                } else {
                                    link = cursor.getString(linkIndex);
                                }
                                
                                int startIndex = cursor.getInt(startIndexIndex);
                                int endIndex = cursor.getInt(endIndexIndex);
                                String highlightedText;
                                if (cursor.isNull(highlightedIndex)) {
                                    highlightedText = null;
                                } else {
                                    highlightedText = cursor.getString(highlightedIndex);
                                }
                                
                                Highlight value = new Highlight(link, startIndex, endIndex, highlightedText);
                                value.id = cursor.getInt(idIndex);
                                highlights.add(value);
                            }
                            return highlights;
                        }
                        finally {
                            cursor.close();
                        }
                    }
                }
        );
    }

    @Override
    public ve.e_2<List<HighlightWithArticle>> observeAllWithArticles() {
        final i1.h0_2 query
                = i1.h0_2.k("select id as highlightId, " +
                "highlights.link as link, savedarticles.baseUrl as baseUrl, savedarticles.title as title, " +
                "savedarticles.imageFilePath as imageUrl, highlightedText as highlightedText " +
                "from highlights " +
                "left outer join savedarticles on savedarticles.link = highlights.link " +
                "order by savedarticles.createdAt desc", 0);

        return i1.j0_2.a(database, false,
                new String[]{"highlights", "savedarticles"}, new Callable() {
                    @Override
                    public void finalize() {
                        query.v();
                    }

                    @Override
                    public List<HighlightWithArticle> call()
                            throws Exception
                    {
                        Cursor cursor = l1.c_2.b(database, query, false, null);
                        try {
                            
                            int highlightIdIndex = l1.b_2.b(cursor, "highlightId");
                            int linkIndex = l1.b_2.b(cursor, "link");
                            int baseUrlIndex = l1.b_2.b(cursor, "baseUrl");
                            int titleIndex = l1.b_2.b(cursor, "title");
                            int imageUrlIndex = l1.b_2.b(cursor, "imageUrl");
                            int highlightedTextIndex = l1.b_2.b(cursor, "highlightedText");
                            ArrayList<HighlightWithArticle> articles = new ArrayList(cursor.getCount());
                            while(cursor.moveToNext()) {
                                int highlightId = cursor.getInt(highlightIdIndex);
                                String articleLink;
                                if (cursor.isNull(linkIndex)) {
                                    articleLink = null;
                                } else {
                                    articleLink = cursor.getString(linkIndex);
                                }
                                
                                String baseUrl;
                                if (cursor.isNull(baseUrlIndex)) {
                                    baseUrl = null;
                                } else {
                                    baseUrl = cursor.getString(baseUrlIndex);
                                }
                                
                                String title;
                                if (cursor.isNull(titleIndex)) {
                                    title = null;
                                } else {
                                    title = cursor.getString(titleIndex);
                                }
                                
                                String imageUrl;
                                if (cursor.isNull(imageUrlIndex)) {
                                    imageUrl = null;
                                } else {
                                    imageUrl = cursor.getString(imageUrlIndex);
                                }

                                String highlightedText;
                                if (cursor.isNull(highlightedTextIndex)) {
                                    highlightedText = null;
                                } else {
                                    highlightedText = cursor.getString(highlightedTextIndex);
                                }
                                
                                HighlightWithArticle value = new HighlightWithArticle(title, imageUrl, articleLink, highlightedText, highlightId, baseUrl);
                                articles.add(value);
                            }
                            return articles;
                        }
                        finally {
                            cursor.close();
                        }
                    }
                });
    }

    @Override
    public ve.e_2<List<HighlightWithArticle>> observeWithArticlesByLink(final String articleLink) {
        final i1.h0_2 query
                = i1.h0_2.k("select id as highlightId, " +
                "highlights.link as link, savedarticles.baseUrl as baseUrl, savedarticles.title as title, " +
                "savedarticles.imageFilePath as imageUrl, highlightedText as highlightedText " +
                "from highlights left outer join savedarticles on savedarticles.link = highlights.link " +
                "where highlights.link = ? order by savedarticles.createdAt desc", 1);
        query.t(1, articleLink);

        return i1.j0_2.a(database, false,
                new String[]{"highlights", "savedarticles"}, new Callable() {
                    @Override
                    public void finalize() {
                        query.v();
                    }

                    @Override
                    public List<HighlightWithArticle> call()
                            throws Exception
                    {
                        Cursor cursor = l1.c_2.b(database, query, false, null);
                        try {
                            int highlightIdIndex = l1.b_2.b(cursor, "highlightId");
                            int linkIndex = l1.b_2.b(cursor, "link");
                            int baseUrlIndex = l1.b_2.b(cursor, "baseUrl");
                            int titleIndex = l1.b_2.b(cursor, "title");
                            int imageUrlIndex = l1.b_2.b(cursor, "imageUrl");
                            int highlightedTextIndex = l1.b_2.b(cursor, "highlightedText");
                            ArrayList<HighlightWithArticle> highlights = new ArrayList(cursor.getCount());

                            while(cursor.moveToNext()) {
                                int highlightId = cursor.getInt(highlightIdIndex);
                                String link;
                                if (cursor.isNull(linkIndex)) {
                                    link = null;
                                } else {
                                    link = cursor.getString(linkIndex);
                                }

                                String baseUrl;
                                if (cursor.isNull(baseUrlIndex)) {
                                    baseUrl = null;
                                } else {
                                    baseUrl = cursor.getString(baseUrlIndex);
                                }

                                String title;
                                if (cursor.isNull(titleIndex)) {
                                    title = null;
                                } else {
                                    title = cursor.getString(titleIndex);
                                }

                                String imageUrl;
                                if (cursor.isNull(imageUrlIndex)) {
                                    imageUrl = null;
                                } else {
                                    imageUrl = cursor.getString(imageUrlIndex);
                                }

                                String highlightedText;
                                if (cursor.isNull(highlightedTextIndex)) {
                                    highlightedText = null;
                                } else {
                                    highlightedText = cursor.getString(highlightedTextIndex);
                                }

                                HighlightWithArticle highlight = new HighlightWithArticle(title,
                                        imageUrl, link, highlightedText, highlightId, baseUrl);
                                highlights.add(highlight);
                            }
                            return highlights;
                        }
                        finally {
                            cursor.close();
                        }
                    }
                });
    }

    @Override
    public Object insertHighlight(final Highlight entity, yf.d_2<? super wf.p_2> $completion) {
        return i1.o_2.a(database, true,
                new Callable<wf.p_2>() {
                    @Override
                    public wf.p_2 call() {
                        database.a();
                        database.h();

                        try {
                            insertHighlightAdapter.e(entity);
                            database.m();

                            return wf.p_2.a;
                        } finally {
                            database.i();
                        }
                    }
                }, $completion);
    }

    @Override
    public Object deleteById(final int id, yf.d_2<? super wf.p_2> $completion) {
        return i1.o_2.a(database, true,
                new Callable<wf.p_2>() {
                    @Override
                    public wf.p_2 call() {
                        m1.g_2 stmt = deleteByIdStatement.a();
                        stmt.X(1, (long) id);

                        database.a();
                        database.h();
                        try {
                            stmt.A();
                            database.m();
                            return wf.p_2.a;
                        } finally {
                            database.i();
                            // Return the shared statement for reuse.
                            if (stmt == deleteByIdStatement.c) {
                                deleteByIdStatement.a_5.set(false);
                            }
                        }
                    }
                }, $completion);
    }

    @Override
    public Object deleteByLinkAndRange(final String link, final int startIndex, final int endIndex,
                               yf.d_2<? super wf.p_2> $completion)
    {
        return i1.o_2.a(database, true,

                new Callable<wf.p_2>() {
                    @Override
                    public wf.p_2 call() {
                        m1.g_2 stmt = deleteByLinkStatement.a();

                        if (link == null) {
                            stmt.F(1);
                        } else {
                            stmt.t(1, link);
                        }
                        stmt.X(2, (long) startIndex);
                        stmt.X(3, (long) endIndex);

                        database.a();
                        database.h();
                        try {
                            stmt.A();
                            database.m();
                            return wf.p_2.a;
                        } finally {
                            database.i();
                            // Return the shared statement for reuse.
                            if (stmt == deleteByLinkStatement.c) {
                                deleteByLinkStatement.a_5.set(false);
                            }
                        }
                    }
                }, $completion);
    }

}
