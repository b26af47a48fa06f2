/*
 * Connects SearchFeedsViewModel to reactive streams in two roles chosen by mode. As a Function it
 * ignores mode and turns a CategoryEntity into a stream of that category's feeds from the view
 * model's feedDao. As a (value, error) Callback in mode 1, it stores the loaded SearchSources,
 * then fills the popular-site keyword table and marks sources as loaded. In any other mode the
 * Callback publishes a result list into results.
 */
package app.search.state;

import com.dradedex.mrga.feature.assistant.list.FeedSource;
import com.dradedex.mrga.feature.searchfeeds.SearchFeedsViewModel;
import com.dradedex.mrga.store.entities.CategoryEntity;

import app.widget.configuration.Builders;
import functions.Callback;
import functions.Function;
import images.ImageUrlParser;
import java.util.List;
import tuples.Pair;

public final class SearchFeedsCallback implements Function, Callback {
    public final int mode;
    public final SearchFeedsViewModel viewModel;

    public SearchFeedsCallback(SearchFeedsViewModel obj, int i) {
        this.mode = i;
        this.viewModel = obj;
    }

    @Override // functions.Function
    public Object apply(Object obj) {
        SearchFeedsViewModel searchFeedsViewModel = this.viewModel;
        CategoryEntity categoryEntity = (CategoryEntity) obj;
        // distinctUntilChanged drops an emission equal to the one before it, and each remaining
        // emission is mapped by a CategoryFeedsMapper built from the category with mode 0.
        return searchFeedsViewModel.feedDao.observeFeeds(categoryEntity.id, true).distinctUntilChanged().map(new CategoryFeedsMapper(categoryEntity, 0));
    }

    @Override // functions.Callback
    public void accept(Object obj, Object obj2) {
        int i = this.mode;
        // Every mode except 1 takes this branch.
        if (i != 1) {
            SearchFeedsViewModel searchFeedsViewModel = this.viewModel;
            Throwable th = (Throwable) obj2;
            // On error nothing is published and results keeps its previous value.
            if (th == null) {
                searchFeedsViewModel.results.setValue((List) obj);
            }
        } else {
            SearchFeedsViewModel searchFeedsViewModel = this.viewModel;
            SearchSources searchSources = (SearchSources) obj;
            Throwable th = (Throwable) obj2;
            // On error searchSources keeps whatever it held before, but the steps below still run.
            if (th == null) {
                searchFeedsViewModel.searchSources = searchSources;
            }
            // search keywords for each popular site
            searchFeedsViewModel.popularSites = ImageUrlParser.listOf(new kotlin.Pair(Builders.setOf("Google News", "https://news.google.com", "News", "aggregator"), FeedSource.GOOGLE_NEWS), new kotlin.Pair(Builders.setOf("https://medium.com/", "Get smarter about what matters to you", "blogs"), FeedSource.MEDIUM), new kotlin.Pair(Builders.setOf("https://www.pinterest.com/", "recipes", "home ideas", "style inspiration"), FeedSource.PINTEREST), new kotlin.Pair(Builders.setOf("https://www.reddit.com/", "Subreddits", "the front page of the Internet", "communities", "online community"), FeedSource.REDDIT), new kotlin.Pair(Builders.setOf("substack", "https://substack.com/", "newsletters", "newsletter"), FeedSource.SUBSTACK), new kotlin.Pair(Builders.setOf("https://www.tumblr.com/", "tumblr", "tumbler"), FeedSource.TUMBLER), new kotlin.Pair(Builders.setOf("https://www.wikipedia.org/", "Wikipedia", "encyclopedia", "free encyclopedia", "Wikimedia Foundation"), FeedSource.WIKIPEDIA), new kotlin.Pair(Builders.setOf("https://wordpress.com/", "https://wordpress.org/", "wordpress", "websites", "free hosting", "blogs"), FeedSource.WORDPRESS), new kotlin.Pair(Builders.setOf("youtube", "https://www.youtube.com/", "videos", "music", "original content"), FeedSource.YOUTUBE));
            // Set even after a failed load, so observers waiting on it go on; each popularSites
            // Pair holds a keyword set and its FeedSource, the shape QueryFilter mode 1 reads.
            searchFeedsViewModel.sourcesLoaded.setValue(Boolean.TRUE);
        }
    }
}
