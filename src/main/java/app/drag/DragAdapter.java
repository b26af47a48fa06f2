/*
 * Supplies a recycling pager with drag-capable pages, one for each element of items. createItem
 * builds a page view, applies the enabled flag, attaches a DragViewListener and records the
 * holder. bindItem forwards to onBindViewHolder, which stores the position and asks the dispatcher
 * to load that item's image into the view.
 */
package app.drag;

import app.belberia.Dispatcher;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import n4.j_2;

import pager.RecyclingPagerAdapter;

public final class DragAdapter<T> extends RecyclingPagerAdapter {
  public final Context context;
  /**
   * Every holder made by createItem is appended here, in creation order.
   */
  public final List<DragAdapter<T>.DragViewHolder> holders2;
  public final boolean enabled;
  public final Dispatcher listener;
  /**
   * Not final: getItemCount and binding read it on each call, so the next call sees a replacement
   * list.
   */
  public List<? extends T> items;

  public final class DragViewHolder extends RecyclingPagerAdapter.ItemHolder {
    public final j_2 dragView;

    public DragViewHolder(View view) {
      super(view);
      this.dragView = (j_2)view;
    }
  }

  public DragAdapter(Context context, List<? extends T> list, Dispatcher dispatcher, boolean enabled) {
    super();
    this.context = context;
    this.listener = dispatcher;
    this.enabled = enabled;
    this.items = list;
    this.holders2 = new ArrayList<>();
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public void onBindViewHolder(RecyclingPagerAdapter.ItemHolder holder, int position) {
    DragAdapter<T>.DragViewHolder dragViewHolder = (DragAdapter.DragViewHolder) holder;
    // The position is stored before the load. It must be below items.size(), or get throws.
    dragViewHolder.position = position;
    listener.loadImage(dragViewHolder.dragView, items.get(position));
  }

  /** The pager binds each page here; the image is loaded by {@link #onBindViewHolder}. */
  @Override
  public void bindItem(RecyclingPagerAdapter.ItemHolder holder, int position) {
    onBindViewHolder(holder, position);
  }

  @Override
  public RecyclingPagerAdapter.ItemHolder createItem(ViewGroup viewGroup, int n) {
    j_2 dragView = new j_2(context);
    dragView.setEnabled(enabled);
    dragView.setOnViewDragListener(new DragViewListener(dragView));
    DragAdapter<T>.DragViewHolder holder = new DragAdapter.DragViewHolder(dragView);
    holders2.add(holder);
    return holder;
  }
}
