/*
 * Renders FeedListFragment's list from two streams, using the fragment's binding and adapter. The
 * state stream switches the spinner and list visibility and, once loading is done, submits the
 * feeds after an extra category row. The selection stream rebuilds the adapter's current list,
 * marking the item equal to the received one as selected and every other item as not selected.
 * Both paths hand a new list to ListAdapter.submitList, which diffs it against the one shown
 * before.
 */
package app.widget.configuration;

import android.view.View;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.dradedex.mrga.feature.widget.configuration.FeedListViewModel;
import com.dradedex.plenary.R;

import app.binding.FragmentFeedListBinding;
import collections.IterableSizes;
import collections.ListConversions;
import core.NoWhenBranchMatchedException;
import rxfunctions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Mode 0 shows the loading state and the loaded feeds with a leading "all" category; any other
 * mode marks the received item as the selected one in the adapter's current list.
 */
public final class FeedListObserver implements Consumer {
  /**
   * 0 handles ViewModel state values, and any other value handles selection events.
   */
  public final int mode;
  public final FeedListFragment fragment;

  public FeedListObserver(FeedListFragment fragment, int mode) {
    this.mode = mode;
    this.fragment = fragment;
  }

  @Override
  public final void accept(Object o) {
    switch (mode) {
      case 0:
        {
          FeedListFragment fragment = this.fragment;
          FeedListViewModel.State state = (FeedListViewModel.State) o;
          FragmentFeedListBinding binding = fragment.binding;
          View progressBar = (SpinKitView) binding.progressBar;
          // 0 and 8 are View.VISIBLE and View.GONE, so the spinner takes layout space only while
          // loading.
          progressBar.setVisibility(state instanceof FeedListViewModel.State.Loading ? 0 : 8);
          FragmentFeedListBinding binding1 = fragment.binding;
          View rvFeeds = (RecyclerView) binding1.rvFeeds;
          boolean loaded = state instanceof FeedListViewModel.State.Loaded;
          // A state that is neither Loading nor Loaded hides both the spinner and the list.
          rvFeeds.setVisibility(loaded ? 0 : 8);
          if (loaded) {
            String all = fragment.getString(R.string.all);
            FeedListViewModel.State.Loaded loadedState = (FeedListViewModel.State.Loaded) state;
            // The leading "all" row is selected exactly when the loaded state reports that no item
            // is selected.
            boolean isSelected = !loadedState.isAnyItemSelected;
            // The "all" category uses id -1 and the localized "all" label.
            FeedListItem.Category categoryAll = new FeedListItem.Category(-1L, all, isSelected);
            // The copy is made so the row can be inserted at index 0 without changing the state's
            // own list. The cast requires this copy to be an ArrayList.
            List list = ListConversions.toMutableList(loadedState.all);
            ((ArrayList) list).add(0, categoryAll);
            ListAdapter feedListAdapter = fragment.feedListAdapter;
            feedListAdapter.submitList(list);
          }
          return;
        }
      default:
        {
          FeedListFragment fragment = this.fragment;
          FeedListItem selectedItem = (FeedListItem) o;
          ListAdapter feedListAdapter = fragment.feedListAdapter;
          Iterable currentList = feedListAdapter.getCurrentList();
          // Capacity hint for the rebuilt list, which holds one entry per current item.
          int size = IterableSizes.collectionSizeOrDefault(currentList, 10);
          ArrayList list = new ArrayList<>(size);
          for (FeedListItem item : (Iterable<FeedListItem>) currentList) {
            FeedListItem.Category category;
            boolean categorySelected;
            FeedListItem.Feed feed;
            boolean feedSelected;
            FeedListItem updatedItem;
            // Matching uses equals, so the received item must equal the listed item, including its
            // current selected flag. A stale copy matches nothing, and then every item is cleared.
            if (Objects.equals(item, selectedItem)) {
              if (!(item instanceof FeedListItem.Category)) {
                if (!(item instanceof FeedListItem.Feed)) {
                  // Only Category and Feed items are allowed. Any other FeedListItem subtype
                  // throws here.
                  throw new NoWhenBranchMatchedException();
                }
                feed = (FeedListItem.Feed) item;
                feedSelected = true;
                updatedItem = FeedListItem.Feed.copyWith(feed, 0L, null, null, null, null, feedSelected, 31);
              } else {
                category = (FeedListItem.Category) item;
                categorySelected = true;
                // Each item is copied with the selected flag it should now have, so unselected
                // items are rebuilt as well and any earlier selection is cleared.
                updatedItem = FeedListItem.Category.copyWith(category, 0L, null, categorySelected, 3);
              }
            } else if (!(item instanceof FeedListItem.Category)) {
              if (!(item instanceof FeedListItem.Feed)) {
                throw new NoWhenBranchMatchedException();
              }
              feed = (FeedListItem.Feed) item;
              feedSelected = false;
              updatedItem = FeedListItem.Feed.copyWith(feed, 0L, null, null, null, null, feedSelected, 31);
            } else {
              category = (FeedListItem.Category) item;
              categorySelected = false;
              updatedItem = FeedListItem.Category.copyWith(category, 0L, null, categorySelected, 3);
            }
            list.add(updatedItem);
          }
          ListAdapter feedListAdapter1 = fragment.feedListAdapter;
          feedListAdapter1.submitList(list);
          return;
        }
    }
  }
}
