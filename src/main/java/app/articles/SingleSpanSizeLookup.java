package app.articles;

import androidx.recyclerview.widget.GridLayoutManager;

/** Gives every grid item a span of one. */
public final class SingleSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    /**
     * With every item at span one, each row holds as many items as the grid has spans.
     */
    @Override
    public int getSpanSize(int position) {
        return 1;
    }
}
