/*
 * Stands in for the sticky-headers library (package "stickyheader"), which no registry here serves.
 */
package stickyheader;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the current section's header over the top of the list (in the list's overlay), pushed up by the next
 * header as it arrives.
 */
public final class StickyHeaderPositioner {
    public final RecyclerView recyclerView;
    public final StickyHeaderHandler handler;
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    public int headerPosition = -1;
    public View header;
    /** The item the header was bound to, so that a new list with a header at the same position binds it again. */
    Object headerItem;

    public StickyHeaderPositioner(RecyclerView recyclerView, StickyHeaderHandler handler) {
        this.recyclerView = recyclerView;
        this.handler = handler;
        this.layoutListener = this::reposition;
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void update(int firstVisiblePosition) {
        int position = firstVisiblePosition == RecyclerView.NO_POSITION ? -1 : handler.headerFor(firstVisiblePosition);
        if (position == -1) {
            detachHeader(headerPosition);
            return;
        }
        if (position != headerPosition || header == null || itemAt(position) != headerItem) {
            detachHeader(headerPosition);
            attachHeader(position);
        }
        reposition();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    void attachHeader(int position) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null || position >= adapter.getItemCount()) {
            return;
        }
        RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        header = holder.itemView;
        headerPosition = position;
        headerItem = itemAt(position);
        int width = recyclerView.getWidth() - recyclerView.getPaddingLeft() - recyclerView.getPaddingRight();
        header.measure(View.MeasureSpec.makeMeasureSpec(Math.max(width, 0), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        header.setElevation(handler.elevateHeaders ? 4 * recyclerView.getResources().getDisplayMetrics().density : 0f);
        recyclerView.getOverlay().add(header);
    }

    /** The list's item at the position, null when the list has none there. */
    Object itemAt(int position) {
        java.util.List<?> items = handler.provider.getAdapterData();
        return items != null && position < items.size() ? items.get(position) : null;
    }

    /** Places the header at the top, or above it while the next section's header pushes it out. */
    void reposition() {
        if (header == null) {
            return;
        }
        int top = 0;
        int next = handler.nextHeaderAfter(headerPosition);
        if (next != -1) {
            RecyclerView.ViewHolder nextHolder = recyclerView.findViewHolderForAdapterPosition(next);
            if (nextHolder != null && nextHolder.itemView.getTop() < header.getMeasuredHeight()) {
                top = nextHolder.itemView.getTop() - header.getMeasuredHeight();
            }
        }
        int left = recyclerView.getPaddingLeft();
        header.layout(left, top, left + header.getMeasuredWidth(), top + header.getMeasuredHeight());
    }

    public void detachHeader(int position) {
        if (header != null) {
            recyclerView.getOverlay().remove(header);
            header = null;
        }
        headerPosition = -1;
    }
}
