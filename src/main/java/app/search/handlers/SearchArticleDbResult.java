/*
 * Pairs one article found by the search with the category names it belongs to, which may be null.
 * The article is also exposed as a one-element list, and equality and hash use the article and the
 * categories.
 */
package app.search.handlers;

import com.dradedex.mrga.feature.feed.articles.ArticleFeedView;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/*
 * An article found by the search, together with its categories.
 */
public final class SearchArticleDbResult {

    public final ArticleFeedView feedView;

    public final List<String> categories;

    /** The articles that the result holds (its one article), as the merged non-empty filter reads them. */
    public final List<ArticleFeedView> articles;

    public SearchArticleDbResult(ArticleFeedView feedView, List<String> categories) {
        Intrinsics.checkNotNullParameter(feedView, "feedView");
        this.feedView = feedView;
        this.categories = categories;
        // The singleton list is immutable and always holds just this article.
        this.articles = java.util.Collections.singletonList(feedView);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SearchArticleDbResult)) {
            return false;
        }
        SearchArticleDbResult other = (SearchArticleDbResult) object;
        if (!Intrinsics.areEqual(this.feedView, other.feedView)) {
            return false;
        }
        if (Intrinsics.areEqual(this.categories, other.categories)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Null categories count as 0, so a result without categories still hashes; equals likewise
        // treats two null lists as equal.
        return (this.categories == null ? 0 : this.categories.hashCode()) + (this.feedView.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "SearchArticleDbResult(feedView=" + this.feedView + ", categories="
                + this.categories + ')';
    }
}
