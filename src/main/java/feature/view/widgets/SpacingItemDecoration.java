/*
 * RecyclerView item decoration that gives every item fixed start, top, end and bottom offsets, and
 * swaps left and right when the list is laid out right to left.
 */
package feature.view.widgets;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.util4.UtilKt;

/**
 * This class defines item spacing and mirrors the left and right in RTL appropriately
 */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int start;
    public final int top;
    public final int end;
    public final int bottom;
    /**
     * Bits 1, 2, 4 and 8 of defaultsMask pick defaults for start, top, end and bottom. For
     * example, a mask of 5 gives start 0 and end dipToPxInt(2), while top and bottom keep the
     * values passed in.
     */
    public SpacingItemDecoration(int start, int top, int end, int bottom, int defaultsMask) {
        super();
        // a set bit in defaultsMask means the matching argument takes its default value
        int endOffset = ((defaultsMask & 4) != 0) ? UtilKt.dipToPxInt(2) : end;
        int startOffset = ((defaultsMask & 1) != 0) ? 0 : start;
        int topOffset = ((defaultsMask & 2) != 0) ? 0 : top;
        int bottomOffset = ((defaultsMask & 8) != 0) ? 0 : bottom;
        this.start = startOffset;
        this.top = topOffset;
        this.end = endOffset;
        this.bottom = bottomOffset;
    }
    @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(state, "state");
        boolean isRtl = (parent.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL);
        // Rect.set takes left, top, right, bottom, and in RTL the end side is on the left; for
        // example, start 8 and end 2 give left 2 and right 8.
        outRect.set((isRtl) ? this.end : this.start, this.top, (isRtl) ? this.start : this.end, this.bottom);
    }
}
