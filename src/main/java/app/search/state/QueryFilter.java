/*
 * Filters search sources against a query. One class serves as an RxJava Predicate for single items
 * and as a Function that prunes a category's feed list. The int mode, fixed at construction, picks
 * which item type is expected and which fields are searched. test casts its argument to that
 * mode's type and reports whether the query occurs in any of its text fields, ignoring case. apply
 * keeps only the matching feeds of a CategoryAndFeeds. Passing an item of the wrong type for the
 * mode fails with a ClassCastException.
 */
package app.search.state;

import com.dradedex.mrga.feature.assistant.localnews.countrysources.CountrySource;

import categories.CategoryAndFeeds;
import reddit.FeedEntry;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;
import feature.substack.SubstackNewsletter;
import kotlin.text.StringsKt;
import kotlin.Pair;

import java.util.ArrayList;
import java.util.Collection;

public final class QueryFilter implements Predicate, Function {
    /**
     * For test, 0, 1, 3 and 4 each pick an item type and any other value means a single category
     * feed; apply behaves the same for every value.
     */
    public final int mode;
    /**
     * Modes 0, 1, 3 and 4 search for it exactly as given; only category feed matching trims it
     * first, so " news " behaves as "news" there alone.
     */
    public final CharSequence query;

    public QueryFilter(CharSequence obj, int i) {
        this.mode = i;
        this.query = obj;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public Object apply(Object obj) {
        switch (this.mode) {
            case 2: {
                CharSequence charSequence = this.query;
                CategoryAndFeeds categoryAndFeeds = (CategoryAndFeeds) obj;
                ArrayList list = new ArrayList<>();
                for (Object feed : categoryAndFeeds.feeds) {
                    // The query is trimmed again on each iteration; if no feed matches, the copy
                    // carries an empty list rather than null.
                    if (((CategoryAndFeeds.CategoryFeed) feed).matches(StringsKt.trim(charSequence))) {
                        list.add(feed);
                    }
                }
                // mask 3 keeps the first two fields of the original
                return CategoryAndFeeds.copy(categoryAndFeeds, 0L, null, list, 3);
            }
            default: {
                CharSequence charSequence2 = this.query;
                CategoryAndFeeds categoryAndFeeds2 = (CategoryAndFeeds) obj;
                ArrayList list2 = new ArrayList<>();
                for (Object feed : categoryAndFeeds2.feeds) {
                    if (((CategoryAndFeeds.CategoryFeed) feed).matches(StringsKt.trim(charSequence2))) {
                        list2.add(feed);
                    }
                }
                return CategoryAndFeeds.copy(categoryAndFeeds2, 0L, null, list2, 3);
            }
        }
    }

    @Override // io.reactivex.rxjava3.functions.Predicate
    public boolean test(Object obj) {
        switch (this.mode) {
            case 0:
                CharSequence charSequence = this.query;
                FeedEntry feedEntry = (FeedEntry) obj;
                String str = feedEntry.url;
                if (!StringsKt.contains(str, charSequence, true)) {
                    String str2 = feedEntry.description;
                    if (!StringsKt.contains(str2, charSequence, true)) {
                        String str3 = feedEntry.title;
                        if (!StringsKt.contains(str3, charSequence, true)) {
                            return false;
                        }
                    }
                }
                return true;
            case 1:
                CharSequence charSequence2 = this.query;
                Pair pair = (Pair) obj;
                // The pair's first element must be an Iterable of strings, a keyword set; the
                // second element is never read.
                Iterable<String> iterable = (Iterable) pair.getFirst();
                // Empty collections return false at once; an empty Iterable that is not a
                // Collection also ends at false, through the loop.
                if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
                    return false;
                }
                for (String str4 : iterable) {
                    if (StringsKt.contains(str4, charSequence2, true)) {
                        return true;
                    }
                }
                return false;
            case 3:
                CharSequence charSequence3 = this.query;
                CountrySource countrySource = (CountrySource) obj;
                String str5 = countrySource.description;
                // Tries description, name, locale and url in that order, stopping at the first
                // field that contains the query.
                if (!StringsKt.contains(str5, charSequence3, true)) {
                    String str6 = countrySource.name;
                    if (!StringsKt.contains(str6, charSequence3, true)) {
                        String str7 = countrySource.locale;
                        if (!StringsKt.contains(str7, charSequence3, true)) {
                            String str8 = countrySource.url;
                            if (!StringsKt.contains(str8, charSequence3, true)) {
                                return false;
                            }
                        }
                    }
                }
                return true;
            case 4:
                CharSequence charSequence4 = this.query;
                SubstackNewsletter substackNewsletter = (SubstackNewsletter) obj;
                String str9 = substackNewsletter.title;
                // Tries title, url and description in that order; true as soon as one contains the
                // query.
                if (!StringsKt.contains(str9, charSequence4, true)) {
                    String str10 = substackNewsletter.url;
                    if (!StringsKt.contains(str10, charSequence4, true)) {
                        String str11 = substackNewsletter.description;
                        if (!StringsKt.contains(str11, charSequence4, true)) {
                            return false;
                        }
                    }
                }
                return true;
            default:
                CharSequence charSequence5 = this.query;
                CategoryAndFeeds.CategoryFeed categoryFeed = (CategoryAndFeeds.CategoryFeed) obj;
                // Only here and in apply does CategoryFeed.matches decide what counts as a match.
                return categoryFeed.matches(StringsKt.trim(charSequence5));
        }
    }
}
