/*
 * Keeps the search screen's tabs, empty message, result list and filter icon in step with four
 * observed values, one per kind. Kind 0 takes the feed search state, kind 1 the saved articles
 * state and kind 2 the filter selection state; any other kind takes the selected tab position. The
 * tab position branch reads the other states back from the view model and reuses the kind 2 logic,
 * so it expects those states to hold values. Throughout, visibility 0 means VISIBLE and 8 means
 * GONE.
 */
package app.search.handlers;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.dradedex.mrga.feature.search.SearchViewModel;
import com.dradedex.mrga.feature.util.stickyheaders.StickyLayoutManager;
import com.dradedex.plenary.R;

import java.util.ArrayList;

public final class SearchObserver implements Observer {
   // Selects which of the fragment's observed values this instance handles
   public final int kind;
   /**
    * Every branch reads its views from fragment.O and works through the fragment's adapters and
    * layout managers.
    */
   public final SearchFragment fragment;

   public SearchObserver(SearchFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   /**
    * Casts value to the type its kind expects; a value of another type throws ClassCastException.
    */
   @Override
   public final void onChanged(Object value) {
      View view;
      switch(this.kind) {
      case 0: {
         SearchFragment fragment = this.fragment;
         SearchViewModel.FeedSearchState state = (SearchViewModel.FeedSearchState)value;
         int rank = SearchFragment.defaultRank;
         // A null feed state is ignored, which leaves the list and its visibility as they were.
         if (state != null) {
            // The tabs are shown as soon as there are results or the state asks for the empty
            // view, and this branch never hides them.
            if (!state.results.isEmpty() || state.showEmptyView) {
               view = fragment.O;
               ((TabLayout)view.findViewById(R.id.tlSearchResultsTabs)).setVisibility(0);
            }

            Object position = fragment.getSearchViewModel().feedPosition.d();
            // The empty message replaces the list only while the feed tab, position 0, is current;
            // on another tab an empty feed result leaves these two views alone.
            if ((Integer)position == 0 && state.results.isEmpty()) {
               view = fragment.O;
               ((TextView)view.findViewById(R.id.tvSearchEmpty)).setVisibility(0);
               view = fragment.O;
               ((RecyclerView)view.findViewById(R.id.rvSearchResults)).setVisibility(8);
            }

            view = fragment.O;
            // The feed adapter and sticky layout manager are attached only when the list has no
            // adapter yet, so a saved articles adapter already in place is not replaced.
            if (((RecyclerView)view.findViewById(R.id.rvSearchResults)).getAdapter() == null) {
               view = fragment.O;
               RecyclerView recyclerView = (RecyclerView)view.findViewById(R.id.rvSearchResults);
               StickyLayoutManager layoutManager = fragment.stickyLayoutManager;
               recyclerView.setLayoutManager(layoutManager);
               view = fragment.O;
               RecyclerView resultsView = (RecyclerView)view.findViewById(R.id.rvSearchResults);
               SearchResultsAdapter adapter = fragment.adapter;
               resultsView.setAdapter(adapter);
            }

            // Unlike kind 1, non-empty feed results show the list whatever tab position is
            // current.
            if (!state.results.isEmpty()) {
               view = fragment.O;
               ((TextView)view.findViewById(R.id.tvSearchEmpty)).setVisibility(8);
               view = fragment.O;
               ((RecyclerView)view.findViewById(R.id.rvSearchResults)).setVisibility(0);
            }

            ListAdapter adapter = fragment.adapter;
            // Submitted even while another tab is showing, so the feed adapter holds the latest
            // results when the tab switches back.
            adapter.submitList(state.results);
         }
         return;
      }
      case 1: {
         SearchFragment fragment = this.fragment;
         SearchViewModel.SavedArticlesSearchState state = (SearchViewModel.SavedArticlesSearchState)value;
         int rank = SearchFragment.defaultRank;
         if (state != null) {
            // Same tab rule as kind 0, applied to the saved articles state.
            if (!state.results.isEmpty() || state.showEmptyView) {
               view = fragment.O;
               ((TabLayout)view.findViewById(R.id.tlSearchResultsTabs)).setVisibility(0);
            }

            Object position = fragment.getSearchViewModel().feedPosition.d();
            if ((Integer)position == 1 && state.results.isEmpty()) {
               view = fragment.O;
               ((TextView)view.findViewById(R.id.tvSearchEmpty)).setVisibility(0);
               view = fragment.O;
               ((RecyclerView)view.findViewById(R.id.rvSearchResults)).setVisibility(8);
            }

            // Both visibility changes are guarded by position 1, so saved results never change the
            // list while the feed tab is current.
            if ((Integer)position == 1 && !state.results.isEmpty()) {
               view = fragment.O;
               ((TextView)view.findViewById(R.id.tvSearchEmpty)).setVisibility(8);
               view = fragment.O;
               ((RecyclerView)view.findViewById(R.id.rvSearchResults)).setVisibility(0);
            }

            ListAdapter savedArticlesAdapter = fragment.savedArticlesAdapter;
            // Submitted regardless of tab; the list shows these results only once the default
            // branch attaches savedArticlesAdapter.
            savedArticlesAdapter.submitList(state.results);
         }
         return;
      }
      case 2: {
         SearchFragment fragment = this.fragment;
         SearchViewModel.FilterSelectionState filterState = (SearchViewModel.FilterSelectionState)value;
         int rank = SearchFragment.defaultRank;
         // The filter icon needs both shouldShow and a non-empty list from xf.g_2.B over the
         // options' values; otherwise it is hidden.
         if (filterState.shouldShow && !((ArrayList)xf.g_2.B(filterState.options.values())).isEmpty()) {
            view = fragment.O;
            ((AppCompatImageView)view.findViewById(R.id.ivFilter)).setVisibility(0);
         } else {
            view = fragment.O;
            AppCompatImageView filterView = (AppCompatImageView)view.findViewById(R.id.ivFilter);
            filterView.setVisibility(8);
         }

         // The result count is refreshed on every filter state change, whether the icon is shown
         // or hidden.
         fragment.updateResultCount();
         return;
      }
      default: {
         SearchFragment fragment = this.fragment;
         Integer position = (Integer)value;
         int rank = SearchFragment.defaultRank;
         // Any non-negative position selects that tab; a negative one, such as -1, falls to the
         // else branch that shows the empty views container.
         if (position >= 0) {
            view = fragment.O;
            ((ConstraintLayout)view.findViewById(R.id.clEmptyViewsContainer)).setVisibility(8);
            view = fragment.O;
            TabLayout tabs = (TabLayout)view.findViewById(R.id.tlSearchResultsTabs);
            view = fragment.O;
            tabs.selectTab(((TabLayout)view.findViewById(R.id.tlSearchResultsTabs)).getTabAt(position), true);
            // Position 0 is treated as the feed tab, and every other non-negative position, 1 or
            // higher, as the saved articles tab.
            if (position == 0) {
               // the filter icon and its count, which the saved tab hid, as the filter state has them
               new SearchObserver(fragment, 2).onChanged(fragment.getSearchViewModel().filterState.d());
               Object feedValue = fragment.getSearchViewModel().feedState.d();
               SearchViewModel.FeedSearchState feedSearchState = (SearchViewModel.FeedSearchState)feedValue;
               // Here showEmptyView alone is enough to show the empty message even when results
               // exist, unlike kind 0, where it only shows the tabs.
               if (feedSearchState.showEmptyView || feedSearchState.results.isEmpty()) {
                  view = fragment.O;
                  ((TextView)view.findViewById(R.id.tvSearchEmpty)).setVisibility(0);
                  view = fragment.O;
                  ((RecyclerView)view.findViewById(R.id.rvSearchResults)).setVisibility(8);
                  // Both branches restore the sticky layout manager and the feed adapter, because
                  // the saved tab leaves the linear layout manager and its own adapter installed.
                  view = fragment.O;
                  RecyclerView recyclerView = (RecyclerView)view.findViewById(R.id.rvSearchResults);
                  StickyLayoutManager layoutManager = fragment.stickyLayoutManager;
                  recyclerView.setLayoutManager(layoutManager);
                  view = fragment.O;
                  RecyclerView resultsView = (RecyclerView)view.findViewById(R.id.rvSearchResults);
                  ListAdapter adapter = fragment.adapter;
                  resultsView.setAdapter(adapter);
               } else {
                  view = fragment.O;
                  ((TextView)view.findViewById(R.id.tvSearchEmpty)).setVisibility(8);
                  view = fragment.O;
                  ((RecyclerView)view.findViewById(R.id.rvSearchResults)).setVisibility(0);
                  view = fragment.O;
                  RecyclerView recyclerView = (RecyclerView)view.findViewById(R.id.rvSearchResults);
                  StickyLayoutManager layoutManager = fragment.stickyLayoutManager;
                  recyclerView.setLayoutManager(layoutManager);
                  view = fragment.O;
                  RecyclerView resultsView = (RecyclerView)view.findViewById(R.id.rvSearchResults);
                  ListAdapter adapter = fragment.adapter;
                  resultsView.setAdapter(adapter);
               }
            } else {
               // The filter icon and its count are hidden directly here, without going through
               // kind 2.
               view = fragment.O;
               ((AppCompatImageView)view.findViewById(R.id.ivFilter)).setVisibility(8);
               view = fragment.O;
               ((MaterialTextView)view.findViewById(R.id.tvCount)).setVisibility(8);
               Object savedValue = fragment.getSearchViewModel().savedState.d();
               SearchViewModel.SavedArticlesSearchState savedSearchState = (SearchViewModel.SavedArticlesSearchState)savedValue;
               if (savedSearchState.showEmptyView || savedSearchState.results.isEmpty()) {
                  view = fragment.O;
                  ((TextView)view.findViewById(R.id.tvSearchEmpty)).setVisibility(0);
                  view = fragment.O;
                  ((RecyclerView)view.findViewById(R.id.rvSearchResults)).setVisibility(8);
                  // In both branches the list is switched to the linear layout manager and
                  // savedArticlesAdapter, even while the list itself is hidden.
                  view = fragment.O;
                  RecyclerView recyclerView = (RecyclerView)view.findViewById(R.id.rvSearchResults);
                  LinearLayoutManager layoutManager = fragment.linearLayoutManager;
                  recyclerView.setLayoutManager(layoutManager);
                  view = fragment.O;
                  RecyclerView resultsView = (RecyclerView)view.findViewById(R.id.rvSearchResults);
                  ListAdapter savedArticlesAdapter = fragment.savedArticlesAdapter;
                  resultsView.setAdapter(savedArticlesAdapter);
               } else {
                  view = fragment.O;
                  ((TextView)view.findViewById(R.id.tvSearchEmpty)).setVisibility(8);
                  view = fragment.O;
                  ((RecyclerView)view.findViewById(R.id.rvSearchResults)).setVisibility(0);
                  view = fragment.O;
                  RecyclerView recyclerView = (RecyclerView)view.findViewById(R.id.rvSearchResults);
                  LinearLayoutManager layoutManager = fragment.linearLayoutManager;
                  recyclerView.setLayoutManager(layoutManager);
                  view = fragment.O;
                  RecyclerView resultsView = (RecyclerView)view.findViewById(R.id.rvSearchResults);
                  ListAdapter savedArticlesAdapter = fragment.savedArticlesAdapter;
                  resultsView.setAdapter(savedArticlesAdapter);
               }
            }
         } else {
            // With a negative position, the tabs and the empty message are hidden and the empty
            // views container is shown in their place.
            view = fragment.O;
            ((TabLayout)view.findViewById(R.id.tlSearchResultsTabs)).setVisibility(8);
            view = fragment.O;
            ((TextView)view.findViewById(R.id.tvSearchEmpty)).setVisibility(8);
            view = fragment.O;
            ((ConstraintLayout)view.findViewById(R.id.clEmptyViewsContainer)).setVisibility(0);
            // The result count is refreshed here as well, as in kind 2.
            fragment.updateResultCount();
         }
         return;
      }
      }
   }
}
