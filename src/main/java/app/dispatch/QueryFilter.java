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
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(query, "$query");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(langRegion, "it");
            if (!kotlin.text.StringsKt.isBlank(query)) {
                String obj2 = kotlin.text.StringsKt.trim((CharSequence) query).toString();
                String str = langRegion.displayName;
                matches = kotlin.text.StringsKt.contains(str, obj2, true);
            } else {
                matches = true;
            }
            return matches;
        } else if (kind == 3) {
            String query2 = this.query;
            CategoryListItem categoryListItem = (CategoryListItem) obj;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(query2, "$query");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(categoryListItem, "it");
            String str2 = categoryListItem.entity.name;
            return kotlin.text.StringsKt.contains(str2, query2, true);
        } else {
            String query3 = this.query;
            TagListItem tagListItem = (TagListItem) obj;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(query3, "$query");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tagListItem, "it");
            String str3 = tagListItem.entity.name;
            return kotlin.text.StringsKt.contains(str3, query3, true);
        }
    }

    @Override
    public Object apply(Object obj) {
        boolean notBlank;
        String str = null;
        if (this.kind != 0) {
            String query = this.query;
            CharSequence userName = (CharSequence) obj;
            int defaultValue = WikipediaActivity.DEFAULT_VALUE;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(query, "$placeHolder");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userName, "userName");
            if (!kotlin.text.StringsKt.isBlank(userName)) {
                notBlank = true;
            } else {
                notBlank = false;
            }
            if (notBlank) {
                str = String.format(query, Arrays.copyOf(new Object[]{userName}, 1));
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, "java.lang.String.format(format, *args)");
            }
            return new kotlin.Pair(Boolean.valueOf(notBlank), str);
        }
        String str3 = this.query;
        androidx.sqlite.db.SupportSQLiteDatabase database = (androidx.sqlite.db.SupportSQLiteDatabase) obj;
        database.execSQL(str3);
        return str;
    }
}
