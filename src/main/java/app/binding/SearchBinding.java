/*
 * Holds a screen's root CoordinatorLayout, its list, its search field and its toolbar, with kind
 * supplied by the caller. Every kind stores the same four views the same way, and getRoot returns
 * the coordinator layout in every kind.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class SearchBinding implements ViewBinding {
  public final  int kind;
  public final CoordinatorLayout coordinatorLayout;

  public final RecyclerView recyclerView;

  public final SearchView searchView;

  public final MaterialToolbar toolbar;
  /** The list of the screen (the recommended feeds' name for recyclerView). */
  public final RecyclerView rvFeeds;

  /**
   * kind is taken from the caller as given. Both branches of the if assign the same four fields,
   * so kind does not change what is stored.
   */
  public SearchBinding(CoordinatorLayout coordinatorLayout, RecyclerView recyclerView,
      SearchView searchView, MaterialToolbar toolbar, int kind) {
    this.kind=kind;
    this.rvFeeds = recyclerView;
    if(this.kind!=1) {
      this.coordinatorLayout = coordinatorLayout;
      this.recyclerView = recyclerView;
      this.searchView = searchView;
      this.toolbar = toolbar;
    }else {
      this.coordinatorLayout = coordinatorLayout;
      this.recyclerView=recyclerView;
      this.searchView=searchView;
      this.toolbar = toolbar;
    }
  }

  @Override
  public View getRoot() {
    switch (this.kind){
      case 0:
        return getCoordinatorLayout();
      default:
        return getCoordinatorLayout();
    }
  }

  public CoordinatorLayout getCoordinatorLayout() {
    switch(this.kind){
      case 0:
        return this.coordinatorLayout;
      default:
        return this.coordinatorLayout;
    }
  }
}
