package app.articles;

import androidx.recyclerview.widget.GridLayoutManager;

/** The article list's "grid" layout: every article takes one span (the magazine layout widens some). */
public final class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    @Override
    public int getSpanSize(int position) {
        return 1;
    }
}
