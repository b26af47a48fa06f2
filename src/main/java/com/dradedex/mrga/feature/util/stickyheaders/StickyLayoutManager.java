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
    super(context, RecyclerView.VERTICAL, false);
    stickyHelper = new StickyHeaderHandler(this, stickyHeaderProvider, headerListener);

    stickyHelper = new StickyHeaderHandler(this, stickyHeaderProvider, headerListener);
  }

  @Override
  public void A0(RecyclerView.Recycler recycler) {
    super.A0(recycler);

    StickyHeaderPositioner header = stickyHelper.positioner;
    if (header != null) header.detachHeader(header.headerPosition);
  }

  @Override
  public int G0(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
    int scrolled = super.G0(dx, recycler, state);
    stickyHelper.onHorizontalScroll(scrolled);
    return scrolled;
  }

  @Override
  public int I0(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
    int scrolled = 0;
    if (q == HORIZONTAL) scrolled = 0;
    else scrolled = super.w1(dy, recycler, state);

    stickyHelper.onVerticalScroll(scrolled);

    return scrolled;
  }

  @Override
  public void g0(RecyclerView view) {
    stickyHelper.attach(view);
  }

  @Override
  public void h0(RecyclerView view, RecyclerView.Recycler recycler) {
    StickyHeaderPositioner header = stickyHelper.positioner;
    if (header != null) {
      header.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(header.layoutListener);
    }
  }

  @Override
  public void t0(RecyclerView.Recycler recycler, RecyclerView.State state) {
    super.t0(recycler, state);
    stickyHelper.updateHeaderPositions();

    if (stickyHelper != null) {
      stickyHelper.refreshStickyHeader();
    }
  }
}
