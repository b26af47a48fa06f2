/*
 * Acts as both filter and mapper for reactive streams, with a kind fixed at construction choosing
 * the behavior; every constructor branch stores the query the same way. As a Predicate, kind 1
 * checks LangRegion display names, kind 3 CategoryListItem names and any other kind TagListItem
 * names against the query. As a Function, kind 0 runs the query as SQL and every other kind
 * formats a name into it.
 */
package app.dispatch;

import com.dradedex.mrga.feature.assistant.googlenews.lang.LangRegion;
import com.dradedex.mrga.feature.assistant.wikipedia.WikipediaActivity;

import java.util.Arrays;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;
import app.feed.create.CategoryListItem;
import app.tags.TagListItem;

public final class QueryFilter implements Predicate, Function {
    public final int kind;
    public final String query;

    public QueryFilter(String query, int kind) {
        this.kind = kind;
        if (kind != 1) {
            if (kind != 2) {
                if (kind != 3) {
                    this.query = query;
                    return;
                }
                this.query = query;
                return;
            }
            this.query = query;
            return;
        }
        this.query = query;
    }

    @Override
    public boolean test(Object obj) {
        boolean matches;
        int kind = this.kind;
        if (kind == 1) {
            String query = this.query;
            LangRegion langRegion = (LangRegion) obj;
            k3.f_2.e(query, "$query");
            k3.f_2.e(langRegion, "it");
            // A region passes outright when pg.h_2.t is true for the query; otherwise the query is
            // first run through pg.l_2.b0 and the result is compared with the display name.
            if (!pg.h_2.t(query)) {
                String obj2 = pg.l_2.b0(query).toString();
                String str = langRegion.displayName;
                matches = pg.l_2.B(str, obj2, true);
            } else {
                matches = true;
            }
            return matches;
        } else if (kind == 3) {
            String query2 = this.query;
            CategoryListItem categoryListItem = (CategoryListItem) obj;
            k3.f_2.e(query2, "$query");
            k3.f_2.e(categoryListItem, "it");
            String str2 = categoryListItem.entity.name;
            return pg.l_2.B(str2, query2, true);
        } else {
            String query3 = this.query;
            TagListItem tagListItem = (TagListItem) obj;
            k3.f_2.e(query3, "$query");
            k3.f_2.e(tagListItem, "it");
            String str3 = tagListItem.entity.name;
            return pg.l_2.B(str3, query3, true);
        }
    }

    @Override
    public Object apply(Object obj) {
        boolean notBlank;
        String str = null;
        // Any non-zero kind, including the filtering kinds, treats query as a format string; for
        // example query "Hi %s" and name "Ann" give Pair(true, "Hi Ann"), and a name for which
        // pg.h_2.t is true gives Pair(false, null).
        if (this.kind != 0) {
            String query = this.query;
            CharSequence userName = (CharSequence) obj;
            int defaultValue = WikipediaActivity.DEFAULT_VALUE;
            k3.f_2.e(query, "$placeHolder");
            k3.f_2.e(userName, "userName");
            if (!pg.h_2.t(userName)) {
                notBlank = true;
            } else {
                notBlank = false;
            }
            if (notBlank) {
                str = String.format(query, Arrays.copyOf(new Object[]{userName}, 1));
                k3.f_2.d(str, "java.lang.String.format(format, *args)");
            }
            return new kotlin.Pair(Boolean.valueOf(notBlank), str);
        }
        // Kind 0 executes the stored text as a statement on the database and returns null.
        String str3 = this.query;
        androidx.sqlite.db.SupportSQLiteDatabase database = (androidx.sqlite.db.SupportSQLiteDatabase) obj;
        database.execSQL(str3);
        return str;
    }
}
