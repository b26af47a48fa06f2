/*
 * Holds the four source lists that one search runs over, each with its own item type.
 */
package app.search.state;

import com.dradedex.mrga.feature.assistant.localnews.countrysources.CountrySource;
import categories.CategoryAndFeeds;
import reddit.FeedEntry;
import feature.substack.SubstackNewsletter;

import java.util.List;

public final class SearchSources {
    public final List<CountrySource> countrySources;
    public final List<SubstackNewsletter> newsFeeds;
    public final List<CategoryAndFeeds> categoryAndFeeds;
    /**
     * Holds FeedEntry items, whose url, description and title QueryFilter mode 0 searches.
     */
    public final List<FeedEntry> newsLetters;

    /**
     * Arguments map to fields in declaration order.
     */
    public SearchSources(List<CountrySource> list, List<SubstackNewsletter> list2, List<CategoryAndFeeds> list3, List<FeedEntry> list4) {
        this.countrySources = list;
        this.newsFeeds = list2;
        this.categoryAndFeeds = list3;
        this.newsLetters = list4;
    }
}
