/*
 * Grid layout manager that hands its layout, scroll, recycle and attach events to one
 * StickyHeaderHandler, created with this manager, the provider and the listener. The handler is
 * told the distance actually scrolled, after the grid has moved. It also recomputes header
 * positions after each layout.
 */
package com.dradedex.mrga.feature.util.stickyheaders;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import stickyheader.StickyHeaderHandler;
import stickyheader.StickyHeaderListener;
import stickyheader.StickyHeaderPositioner;
import stickyheader.StickyHeaderProvider;

/**
 * A sticky extension of the {@link GridLayoutManager} that will attempt to keep
 * the header this position is currently under sticky to the top of the screen.
 */
public class StickyGridLayoutManager extends GridLayoutManager {

  public StickyHeaderHandler stickyHelper;

  public StickyGridLayoutManager(Context context, int spanCount, StickyHeaderProvider stickyHeaderProvider,
      StickyHeaderListener
          headerListener) {
    super(context, spanCount);

    // The handler keeps a reference to this manager alongside the provider and listener.
    stickyHelper = new StickyHeaderHandler(this, stickyHeaderProvider, headerListener);
  }

  @Override
  public void removeAndRecycleAllViews(RecyclerView.Recycler recycler) {
    super.removeAndRecycleAllViews(recycler);

    // After all views are recycled, the current header is detached at its own position; nothing
    // happens while the handler has no positioner.
    StickyHeaderPositioner header = stickyHelper.positioner;
    if (header != null) header.detachHeader(header.headerPosition);
  }

  @Override
  public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
    int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
    stickyHelper.onHorizontalScroll(scrolled);
    return scrolled;
  }

  @Override
  public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {

    int scrolled;
    // A horizontal grid consumes no vertical scroll, and the handler is still told 0.
    if (getOrientation() == HORIZONTAL) {
      scrolled = 0;
    }
    else {
      scrolled = super.scrollVerticallyBy(dy, recycler, state);
    }

    stickyHelper.onVerticalScroll(scrolled);

    return scrolled;
  }

  @Override
  public void onAttachedToWindow(RecyclerView view) {
    stickyHelper.attach(view);
  }

  @Override
  public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
    super.onLayoutChildren(recycler, state);
    // Header positions are recomputed only after super has placed the children, then the pinned
    // header is refreshed.
    stickyHelper.updateHeaderPositions();

    if (stickyHelper != null) {
      stickyHelper.refreshStickyHeader();
    }
  }
}
