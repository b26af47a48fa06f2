/*
 * Immutable value for one RecyclerView scroll callback: the view and the horizontal and vertical
 * scroll amounts, with field-wise equals, hashCode and toString.
 */
package app.scroll;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class RecyclerViewScrollEvent {
    public final RecyclerView view;
    public final int dx;
    public final int dy;

    public RecyclerViewScrollEvent(RecyclerView view, int dx, int dy) {
        this.view = view;
        this.dx = dx;
        this.dy = dy;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof RecyclerViewScrollEvent) {
            RecyclerViewScrollEvent event = (RecyclerViewScrollEvent) other;
            // Two events are equal only for equal views and identical dx and dy.
            if (Intrinsics.areEqual(this.view, event.view) && this.dx == event.dx && this.dy == event.dy) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hashCode = this.view != null ? this.view.hashCode() : 0;
        // For example, a null view with dx 2 and dy 3 hashes to (0 * 31 + 2) * 31 + 3 = 65.
        return (((hashCode * 31) + this.dx) * 31) + this.dy;
    }

    @Override
    public String toString() {
        StringBuilder sb2 = new StringBuilder();
        sb2.append("RecyclerViewScrollEvent(view=");
        sb2.append(this.view);
        sb2.append(", dx=");
        sb2.append(this.dx);
        sb2.append(", dy=");
        sb2.append(this.dy);
        sb2.append(")");
        return sb2.toString();
    }

}
