package app.blockfilter;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.converters.KeywordFilterTypeConverter;
import app.converters.StringListConverter;
import com.dradedex.mrga.feature.keywordsfilter.KeywordFilterType;
import entity.NorreLorEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BlockedArticleDao extends BlockedArticleBaseDao {
    
    public final i1.d0_2 database;

    public final i1.t_2<NorreLorEntity> insertAdapter;

    public final i1.t_2<NorreLorEntity> insertIgnoreAdapter;

    public final i1.s_2<NorreLorEntity> updateAdapter;

    public final i1.l0_2 deleteAllStatement;

    public final i1.l0_2 deleteOldestStatement;

    public final KeywordFilterTypeConverter keywordFilterConverter;

    public final StringListConverter stringListConverter;

    public BlockedArticleDao(final i1.d0_2 database) {
        this.keywordFilterConverter = new KeywordFilterTypeConverter(4);
        this.stringListConverter = new StringListConverter();
        this.database = database;
        this.insertAdapter = new i1.t_2<NorreLorEntity>(database) {
            @Override
            public String b() {
                return "INSERT OR REPLACE INTO `norrelor` (`id`,`link`,`title`,`blockedTime`,`keywordFilterType`,`keywords`,`feedId`,`feedName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void d(m1.g_2 stmt, NorreLorEntity value) {
                stmt.X(1, value.id);
                if (value.link == null) {
                    stmt.F(2);
                } else {
                    stmt.t(2, value.link);
                }
                if (value.title == null) {
                    stmt.F(3);
                } else {
                    stmt.t(3, value.title);
                }
                stmt.X(4, value.blockedTime);
                stmt.X(5, keywordFilterConverter.toInt(value.keywordFilterType));
                stmt.t(6, stringListConverter.toJson(value.keywords));
                stmt.X(7, value.feedId);
                if (value.feedName == null) {
                    stmt.F(8);
                } else {
                    stmt.t(8, value.feedName);
                }
            }
        };
        new AtomicBoolean(false);
        this.insertIgnoreAdapter = new i1.t_2<NorreLorEntity>(database) {
            @Override
            public String b() {
                return "INSERT OR IGNORE INTO `norrelor` (`id`,`link`,`title`,`blockedTime`,`keywordFilterType`,`keywords`,`feedId`,`feedName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void d(m1.g_2 stmt, NorreLorEntity value) {
                stmt.X(1, value.id);
                if (value.link == null) {
                    stmt.F(2);
                } else {
                    stmt.t(2, value.link);
                }
                if (value.title == null) {
                    stmt.F(3);
                } else {
                    stmt.t(3, value.title);
                }
                stmt.X(4, value.blockedTime);
                stmt.X(5, keywordFilterConverter.toInt(value.keywordFilterType));
                stmt.t(6, stringListConverter.toJson(value.keywords));
                stmt.X(7, value.feedId);
                if (value.feedName == null) {
                    stmt.F(8);
                } else {
                    stmt.t(8, value.feedName);
                }
            }
        };
        new AtomicBoolean(false);
        this.updateAdapter = new i1.s_2<NorreLorEntity>(database) {
            @Override
            public String b() {
                return "UPDATE OR IGNORE `norrelor` SET `id` = ?,`link` = ?,`title` = ?,`blockedTime` = ?,`keywordFilterType` = ?,`keywords` = ?,`feedId` = ?,`feedName` = ? WHERE `id` = ?";
            }

            @Override
            public void d(m1.g_2 stmt, NorreLorEntity value) {
                stmt.X(1, value.id);
                if (value.link == null) {
                    stmt.F(2);
                } else {
                    stmt.t(2, value.link);
                }
                if (value.title == null) {
                    stmt.F(3);
                } else {
                    stmt.t(3, value.title);
                }
                stmt.X(4, value.blockedTime);
                stmt.X(5, keywordFilterConverter.toInt(value.keywordFilterType));
                stmt.t(6, stringListConverter.toJson(value.keywords));
                stmt.X(7, value.feedId);
                if (value.feedName == null) {
                    stmt.F(8);
                } else {
                    stmt.t(8, value.feedName);
                }
                stmt.X(9, value.id);
            }
        };
        this.deleteAllStatement = new i1.l0_2(database) {
            @Override
            public String b() {
                return "delete from norrelor";
            }
        };
        this.deleteOldestStatement = new i1.l0_2(database) {
            @Override
            public String b() {
                return "delete from norrelor where link in (select link from norrelor order by blockedTime limit ?)";
            }
        };
    }

    @Override
    public long insertIgnoreOne(final NorreLorEntity item) {
        this.database.b();
        this.database.a();
        this.database.h();
        try {
            final long result = this.insertIgnoreAdapter.f(item);
            this.database.m();
            return result;
        } finally {
            this.database.i();
        }
    }

    @Override
    public List<Long> insertIgnoreAll(final NorreLorEntity[] items) {
        this.database.b();
        this.database.a();
        this.database.h();
        try {
            final List<Long> ids = this.insertIgnoreAdapter.g(items);
            this.database.m();
            return ids;
        } finally {
            this.database.i();
        }
    }

    @Override
    public ve.a_2 updateAsync(final NorreLorEntity item) {
        final UpdateBlockedArticleCallable callable = new UpdateBlockedArticleCallable(this, item);
        return new ff.b_2(callable);
    }

    @Override
    public void updateAll(List<? extends NorreLorEntity> items) {
        this.database.b();
        this.database.a();
        this.database.h();
        try {
            this.updateAdapter.f(items);
            this.database.m();
        } finally {
            this.database.i();
        }
    }

    @Override
    public Object count(final yf.d_2<? super Integer> continuation) {
        final i1.h0_2 query = i1.h0_2.k("select count(*) from norrelor", 0);

        final CancellationSignal signal = new CancellationSignal();
        final class CountCallable implements Callable<Integer> {
            @Override
            public Integer call() {
                final Cursor cursor = l1.c_2.b(BlockedArticleDao.this.database, query, false, null);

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
                    query.v();
                }
            }
        }
        final CountCallable countCallable = new CountCallable();
        Object result;
        if (this.database.k() && this.database.g()) {
            result = countCallable.call();
        } else {
            yf.f_2 context = ((ag.c_2) continuation).l;
            k3.f_2.c(context);
            i1.m0_2 transactionElement = context.get(i1.m0_2.j);
            qg.c0_2 dispatcher = e.k_2.j(this.database);
            qg.k_2 cancellable = new qg.k_2<>(gd.c_2.j(continuation), 1);
            cancellable.y();
            qg.f1_2 job = ld.i_2.B(qg.z0_2.j, dispatcher, 0, new i1.l_2(cancellable, null, dispatcher, countCallable, signal), 2, null);
            cancellable.m(new i1.m_2(job, dispatcher, countCallable, signal));
            result = cancellable.x();
            zf.a_2 suspended = zf.a_2.COROUTINE_SUSPENDED;
        }

        return result;
    }

    @Override
    public void deleteByLinks(List<String> links) {
        this.database.b();
        final StringBuilder builder = new StringBuilder();
        builder.append("delete from norrelor where link in (");
        l1.d_2.a(builder, links.size());
        builder.append(")");
        final m1.g_2 statement = this.database.c(builder.toString());

        int index = 1;

        String link;
        for (Iterator<String> iterator = links.iterator(); iterator.hasNext(); index++) {
            link = iterator.next();
            if (link == null) {
                statement.F(index);
            } else {
                statement.t(index, link);
            }
        }

        this.database.a();
        this.database.h();
        try {
            statement.A();
            this.database.m();
        } finally {
            this.database.i();
        }
    }

    @Override
    public void deleteByLinksChunked(List<String> links) {
        i1.d0_2 db = this.database;
        db.a();
        db.h();
        try {
            super.deleteByLinksChunked(links);
            this.database.m();
        } finally {
            this.database.i();
        }
    }

    @Override
    public Object deleteOldest(final int limit, yf.d_2<? super wf.p_2> continuation) {
        return i1.o_2.a(this.database, true, new Callable<wf.p_2>() {
            @Override
            public wf.p_2 call() throws Exception {
                final m1.g_2 statement = BlockedArticleDao.this.deleteOldestStatement.a();

                statement.X(1, limit);
                BlockedArticleDao.this.database.a();
                BlockedArticleDao.this.database.h();
                final wf.p_2 result;
                try {
                    statement.A();
                    BlockedArticleDao.this.database.m();
                    result = wf.p_2.a;
                } finally {
                    BlockedArticleDao.this.database.i();
                    BlockedArticleDao.this.deleteOldestStatement.c(statement);
                }

                return result;
            }
        }, continuation);
    }

    @Override
    public ve.e_2<List<NorreLorEntity>> observeAll() {
        final i1.h0_2 query = i1.h0_2.k("select * from norrelor order by blockedTime desc", 0);
        return i1.j0_2.a(this.database, false, new String[] {"norrelor"}, new Callable<List<NorreLorEntity>>() {
            @Override
            public List<NorreLorEntity> call() throws Exception {
                final Cursor cursor = l1.c_2.b(BlockedArticleDao.this.database, query, false, null);
                try {
                    final int idColIndex = l1.b_2.b(cursor, "id");
                    final int linkColIndex = l1.b_2.b(cursor, "link");
                    final int titleColIndex = l1.b_2.b(cursor, "title");
                    final int blockedTimeColIndex = l1.b_2.b(cursor, "blockedTime");
                    final int typeColIndex = l1.b_2.b(cursor, "keywordFilterType");
                    final int keywordsColIndex = l1.b_2.b(cursor, "keywords");
                    final int feedIdColIndex = l1.b_2.b(cursor, "feedId");
                    final int feedNameColIndex = l1.b_2.b(cursor, "feedName");
                    final List<NorreLorEntity> blockedList = new ArrayList<>(cursor.getCount());

                    while(cursor.moveToNext()) {
                        final String link;
                        if (cursor.isNull(linkColIndex)) {
                            link = null;
                        } else {
                            link = cursor.getString(linkColIndex);
                        }

                        final String title;
                        if (cursor.isNull(titleColIndex)) {
                            title = null;
                        } else {
                            title = cursor.getString(titleColIndex);
                        }

                        final int typeValue = cursor.getInt(typeColIndex);
                        Objects.requireNonNull(BlockedArticleDao.this.keywordFilterConverter);
                        KeywordFilterType type = KeywordFilterType.Allowed;
                        if (typeValue != type.getValue()) {
                            type = KeywordFilterType.Blocked;
                            if (typeValue != type.getValue()) {
                                throw new IllegalArgumentException("Could not recognize type");
                            }
                        }
                        final String keywordsJson;
                        if (cursor.isNull(keywordsColIndex)) {
                            keywordsJson = null;
                        } else {
                            keywordsJson = cursor.getString(keywordsColIndex);
                        }

                        final NorreLorEntity entity = new NorreLorEntity(cursor.getLong(idColIndex), link, title, cursor.getLong(blockedTimeColIndex), type, BlockedArticleDao.this.stringListConverter.fromJson(keywordsJson), cursor.getLong(feedIdColIndex), cursor.isNull(feedNameColIndex) ? null : cursor.getString(feedNameColIndex));
                        blockedList.add(entity);
                    }
                    return blockedList;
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
    public void insertOrReplace(NorreLorEntity... items) {
        this.database.b();
        this.database.a();
        this.database.h();
        try {
            final i1.t_2<NorreLorEntity> adapter = insertAdapter;
            final m1.g_2 statement = adapter.a();
            try {
                final int count = items.length;

                for(int index = 0; index < count; ++index) {
                    final NorreLorEntity item = items[index];
                    adapter.d(statement, item);
                    statement.g0();
                }
            } finally {
                adapter.c(statement);
            }

            database.m();
        } finally {
            this.database.i();
        }
    }

    @Override
    public Object deleteAll(yf.d_2<? super wf.p_2> continuation) {
        return i1.o_2.a(this.database, true, new Callable<wf.p_2>() {
            @Override
            public wf.p_2 call() throws Exception {
                final m1.g_2 statement = BlockedArticleDao.this.deleteAllStatement.a();

                BlockedArticleDao.this.database.a();
                BlockedArticleDao.this.database.h();
                final wf.p_2 result;
                try {
                    statement.A();
                    BlockedArticleDao.this.database.m();
                    result = wf.p_2.a;
                } finally {
                    BlockedArticleDao.this.database.i();
                    BlockedArticleDao.this.deleteAllStatement.c(statement);
                }
                return result;
            }
        }, continuation);
    }
}
