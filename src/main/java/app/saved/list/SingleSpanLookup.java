package app.saved.list;

import androidx.recyclerview.widget.GridLayoutManager;

/** The saved articles' "grid" layout: every article takes one span. */
public final class SingleSpanLookup extends GridLayoutManager.SpanSizeLookup {
    @Override
    public int getSpanSize(int position) {
        return 1;
    }
}
