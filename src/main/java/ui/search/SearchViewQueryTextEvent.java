/*
 * Immutable value describing one query update from a SearchView: the view, the query text and
 * whether the update came from a submit. Equality and hashing cover all three fields, null view or
 * text included, so two events are equal only when all three match.
 */
package ui.search;

import androidx.appcompat.widget.SearchView;

import kotlin.jvm.internal.Intrinsics;

public final class SearchViewQueryTextEvent {

    public final SearchView view;
    public final CharSequence queryText;
    public final boolean isSubmitted;

    public SearchViewQueryTextEvent(SearchView view,
                                    CharSequence queryText,
                                    boolean isSubmitted) {
        this.view = view;
        this.queryText = queryText;
        this.isSubmitted = isSubmitted;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SearchViewQueryTextEvent) {
                SearchViewQueryTextEvent event = (SearchViewQueryTextEvent)other;
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the
                // first argument.
                if (Intrinsics.areEqual(this.view, event.view) && Intrinsics.areEqual(this.queryText, event.queryText) && (this.isSubmitted == event.isSubmitted)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Combines the fields as (h(view) * 31 + h(queryText)) * 31 + (isSubmitted ? 1 : 0), using 0
     * for a null field. For example, a null view, null text and a submit give (0 * 31 + 0) * 31 +
     * 1 = 1.
     */
    public int hashCode() {
        SearchView view = this.view;
        int queryTextHash = 0;
        int result = (view != null ? view.hashCode() : 0) * 31;
        CharSequence queryText = this.queryText;
        if (queryText != null) {
            queryTextHash = queryText.hashCode();
        }

        result = (result + queryTextHash) * 31;
        int submitted = this.isSubmitted ? 1 : 0;
        if (submitted != 0) {
            submitted = 1;
        }

        return result + submitted;
    }

    public String toString() {
        return "SearchViewQueryTextEvent(view=" + this.view + ", queryText=" + this.queryText + ", isSubmitted=" + this.isSubmitted + ")";
    }
}
