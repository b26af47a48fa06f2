// Stand-in for androidx.sqlite.db.SimpleSQLiteQuery (final) under the first commit's renamed name m1.a_2: wraps a
// SimpleSQLiteQuery and hands each call on.
package m1;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class a_2 implements SupportSQLiteQuery {
    private final SimpleSQLiteQuery query;

    public a_2(String query) {
        this.query = new SimpleSQLiteQuery(query);
    }

    @Override
    public String getSql() {
        return query.getSql();
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        query.bindTo(statement);
    }

    @Override
    public int getArgCount() {
        return query.getArgCount();
    }
}
