/*
 * Chooses a span of 1 or 2 for each grid item from its position, following a repeating pattern
 * chosen by spanMode.
 */
package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;

public final class FeedSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

  @Override
  public int getSpanSize(final int position) {
    final int itemNum = position + 1;
    // In mode 2 every third item spans two columns. For example, positions 2, 5 and 8 get 2, and
    // all others get 1.
    if (spanMode == 2) {
      return itemNum % 3 == 0 ? 2 : 1;
    }

    // In any other mode, the fifth and sixth item of every group of six span two columns, for
    // example positions 4, 5, 10 and 11.
    return itemNum % 6 == 0 || itemNum % 6 == 5 ? 2 : 1;
  }

  public FeedSpanSizeLookup(final int spanMode) {
    super();

    this.spanMode = spanMode;
  }

  public final int spanMode;
}
