/*
 * Stands in for the sticky-headers library (package "stickyheader"), which no registry here serves.
 */
package stickyheader;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The layout managers' helper: knows where the section headers are and keeps the header of the section at
 * the top of the list drawn over it ({@link StickyHeaderPositioner}).
 */
public final class StickyHeaderHandler {
    public final LinearLayoutManager layoutManager;
    public final StickyHeaderProvider provider;
    public final StickyHeaderListener listener;
    public final List<Integer> headerPositions = new ArrayList<>();
    public StickyHeaderPositioner positioner;
    /** Whether the header is drawn raised above the list. */
    public boolean elevateHeaders = true;

    public StickyHeaderHandler(LinearLayoutManager layoutManager, StickyHeaderProvider provider, StickyHeaderListener listener) {
        this.layoutManager = layoutManager;
        this.provider = provider;
        this.listener = listener;
    }

    public void attach(RecyclerView recyclerView) {
        if (positioner == null || positioner.recyclerView != recyclerView) {
            positioner = new StickyHeaderPositioner(recyclerView, this);
        }
    }

    /** Finds the section headers among the list's items. */
    public void updateHeaderPositions() {
        headerPositions.clear();
        List<?> items = provider.getAdapterData();
        if (items == null) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            if (listener.isStickyHeader(i)) {
                headerPositions.add(i);
            }
        }
    }

    public void onVerticalScroll(int dy) {
        refreshStickyHeader();
    }

    public void onHorizontalScroll(int dx) {
        refreshStickyHeader();
    }

    /** Shows the header of the section that the first visible item belongs to. */
    public void refreshStickyHeader() {
        if (positioner != null) {
            positioner.update(layoutManager.findFirstVisibleItemPosition());
        }
    }

    /** The last header at or before the position, -1 when there is none. */
    public int headerFor(int position) {
        int found = -1;
        for (int header : headerPositions) {
            if (header > position) {
                break;
            }
            found = header;
        }
        return found;
    }

    /** The first header after the position, -1 when there is none. */
    public int nextHeaderAfter(int position) {
        for (int header : headerPositions) {
            if (header > position) {
                return header;
            }
        }
        return -1;
    }
}
