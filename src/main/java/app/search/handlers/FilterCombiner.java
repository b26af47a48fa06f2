/*
 * Merges the latest feed list and domain list into the search filter map, whose keys are filter
 * type display names. apply starts from the map derived from the view model's current filter
 * state. It builds a FilterSelectionItem for each incoming feed or domain, and marks the item
 * selected when the view model's filterOptions for that type hold an entry with the same name and
 * display string. The new items are then combined with those already stored under the key, repeats
 * are dropped, and the result is written back into the map, which is returned.
 */
package app.search.handlers;

import com.dradedex.mrga.feature.search.SearchViewModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class FilterCombiner implements io.reactivex.functions.BiFunction {
   /**
    * Read on every apply call, both for the current filter state and for the options available per
    * filter type.
    */
   public final SearchViewModel viewModel;

   public FilterCombiner(SearchViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final Object apply(Object feedsValue, Object domainsValue) {
      SearchViewModel viewModel = this.viewModel;
      // Both inputs are cast without checks: feeds must hold FeedWithUrl elements and domains must
      // hold String elements, or the loops below throw ClassCastException.
      List feeds = (List)feedsValue;
      List domains = (List)domainsValue;
      SearchViewModel.FilterSelectionState filterState = viewModel.mutableFilterState.getValue();
      Map filters;
      if (filterState == null) {
         filters = null;
      } else {
         filters = xf.q_2.x(filterState.options);
      }

      // A null state, or a null result from xf.q_2.x, gives a fresh LinkedHashMap, so the two puts
      // at the end always have a map to write into.
      if (filters == null) {
         filters = new LinkedHashMap();
      }

      SearchViewModel.FilterType feedType = SearchViewModel.FilterType.FEED_NAME_FILTER;
      // Items already stored under the feed key; when the key is absent, the xf.l_2.j fallback is
      // used instead of null.
      List selectedFeeds = (List)filters.get(feedType.getDisplayName());
      if (selectedFeeds == null) {
         selectedFeeds = xf.l_2.j;
      }

      List feedOptions = viewModel.filterOptions.get(SearchViewModel.FilterType.Companion.fromDisplayName(feedType.getDisplayName()));
      if (feedOptions == null) {
         feedOptions = xf.l_2.j;
      }

      SearchViewModel.FilterType domainType = SearchViewModel.FilterType.DOMAIN_FILTER;
      List selectedDomains = (List)filters.get(domainType.getDisplayName());
      if (selectedDomains == null) {
         selectedDomains = xf.l_2.j;
      }

      List domainOptions = viewModel.filterOptions.get(SearchViewModel.FilterType.Companion.fromDisplayName(domainType.getDisplayName()));
      if (domainOptions == null) {
         domainOptions = xf.l_2.j;
      }

      String feedKey = feedType.getDisplayName();
      ArrayList feedItems = new ArrayList(xf.g_2.A(feeds, 10));
      Iterator feedIterator = feeds.iterator();

      while(feedIterator.hasNext()) {
         FeedWithUrl feed = (FeedWithUrl)feedIterator.next();
         String name = feed.feedName;
         boolean selected = false;
         StringBuilder builder = new StringBuilder();
         builder.append(feed.feedName);
         builder.append('\n');
         builder.append(feed.feedUrl);
         // A feed named News at feeds/news gets the display string News, a newline, then
         // feeds/news; the option check below rebuilds the same string to compare against.
         String displayString = builder.toString();
         Iterator optionIterator = feedOptions.iterator();

         while(optionIterator.hasNext()) {
            FilterSelectionItem option = (FilterSelectionItem)optionIterator.next();
            // Name and display string must both match, so a stored option with the same name but
            // another url leaves the feed unselected.
            if (Objects.equals(option.name, feed.feedName) && Objects.equals(option.displayString, feed.feedName + '\n' + feed.feedUrl)) {
               selected = true;
               break;
            }
         }

         feedItems.add(new FilterSelectionItem(name, displayString, selected));
      }

      // Previously selected items come after the fresh ones; duplicates by display string are dropped
      List combinedFeeds = xf.k_2.N(feedItems, selectedFeeds);
      HashSet seenFeeds = new HashSet();
      ArrayList distinctFeeds = new ArrayList();
      Iterator combinedIterator = ((ArrayList)combinedFeeds).iterator();

      while(combinedIterator.hasNext()) {
         Object item = combinedIterator.next();
         // HashSet.add returns false on a repeat, so the first item in list order wins and any
         // later item with the same display string is discarded, whatever its selected flag.
         if (seenFeeds.add(((FilterSelectionItem)item).displayString)) {
            distinctFeeds.add(item);
         }
      }

      filters.put(feedKey, distinctFeeds);
      ArrayList domainItems = new ArrayList(xf.g_2.A(domains, 10));
      Iterator domainIterator = domains.iterator();

      while(domainIterator.hasNext()) {
         String domain = (String)domainIterator.next();
         boolean selected = false;
         Iterator optionIterator = domainOptions.iterator();

         while(optionIterator.hasNext()) {
            FilterSelectionItem option = (FilterSelectionItem)optionIterator.next();
            // Domains use the bare domain as both name and display string, so an option matches
            // only when both fields equal it.
            if (Objects.equals(option.name, domain) && Objects.equals(option.displayString, domain)) {
               selected = true;
               break;
            }
         }

         domainItems.add(new FilterSelectionItem(domain, domain, selected));
      }

      Iterator combinedDomains = ((ArrayList)xf.k_2.N(domainItems, selectedDomains)).iterator();
      ArrayList distinctDomains = new ArrayList();
      HashSet seenDomains = new HashSet();

      while(combinedDomains.hasNext()) {
         Object item = combinedDomains.next();
         if (seenDomains.add(((FilterSelectionItem)item).displayString)) {
            distinctDomains.add(item);
         }
      }

      // Only the feed and domain entries are replaced; any other keys in the map pass through
      // unchanged.
      filters.put(SearchViewModel.FilterType.DOMAIN_FILTER.getDisplayName(), distinctDomains);
      return filters;
   }
}
