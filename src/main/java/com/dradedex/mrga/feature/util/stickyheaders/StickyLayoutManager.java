/*
 * Vertical, non-reversed list layout manager that hands its layout, scroll, recycle, attach and
 * detach events to a StickyHeaderHandler. Scroll callbacks pass on the distance actually consumed.
 * Layout recomputes header positions and refreshes the pinned header, and detaching from the
 * window unhooks the header's global layout listener.
 */
package com.dradedex.mrga.feature.util.stickyheaders;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import stickyheader.StickyHeaderHandler;
import stickyheader.StickyHeaderListener;
import stickyheader.StickyHeaderPositioner;
import stickyheader.StickyHeaderProvider;

/**
 * A sticky extension of the {@link LinearLayoutManager} that will attempt to keep
 * the header this position is currently under sticky to the top of the screen.
 */
public class StickyLayoutManager extends LinearLayoutManager {
  public StickyHeaderHandler stickyHelper;

  public StickyLayoutManager(Context context, StickyHeaderProvider
      stickyHeaderProvider, StickyHeaderListener headerListener) {
    // Always vertical and not reversed; the constructor takes no parameter for either.
    super(context, RecyclerView.VERTICAL, false);
    stickyHelper = new StickyHeaderHandler(this, stickyHeaderProvider, headerListener);

    stickyHelper = new StickyHeaderHandler(this, stickyHeaderProvider, headerListener);
  }

  @Override
  public void removeAndRecycleAllViews(RecyclerView.Recycler recycler) {
    super.removeAndRecycleAllViews(recycler);

    // Detaches the current header after recycling, if the handler has a positioner.
    StickyHeaderPositioner header = stickyHelper.positioner;
    if (header != null) header.detachHeader(header.headerPosition);
  }

  @Override
  public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
    int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
    // The handler gets the consumed distance, which can be less than dx at the list's ends.
    stickyHelper.onHorizontalScroll(scrolled);
    return scrolled;
  }

  @Override
  public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
    int scrolled = 0;
    // While horizontal, vertical scrolling consumes nothing and the handler is told 0.
    if (getOrientation() == HORIZONTAL) scrolled = 0;
    else scrolled = super.scrollVerticallyBy(dy, recycler, state);

    stickyHelper.onVerticalScroll(scrolled);

    return scrolled;
  }

  @Override
  public void onAttachedToWindow(RecyclerView view) {
    stickyHelper.attach(view);
  }

  @Override
  public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
    StickyHeaderPositioner header = stickyHelper.positioner;
    if (header != null) {
      // Removes the positioner's listener from the RecyclerView's tree observer so it stops firing
      // for a detached list.
      header.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(header.layoutListener);
    }
  }

  @Override
  public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
    super.onLayoutChildren(recycler, state);
    // Runs after super so header positions reflect the children just laid out.
    stickyHelper.updateHeaderPositions();

    if (stickyHelper != null) {
      stickyHelper.refreshStickyHeader();
    }
  }

  /** Whether the sticky header is drawn raised above the list (the search screen draws it flat). */
  public void elevateHeaders(boolean elevate) {
    stickyHelper.elevateHeaders = elevate;
  }
}
