/*
 * Search-list item pairing a category feed with its category id. Two items are equal only when
 * both feed and categoryId match, and hashCode mixes both as 31 * feed hash + folded id.
 */
package app.search.state;


import categories.CategoryAndFeeds;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultFeeds extends FeedEvent {
  public final CategoryAndFeeds.CategoryFeed feed;
  public final long categoryId;

  public DefaultFeeds(final CategoryAndFeeds.CategoryFeed feed, long categoryId) {
    super(null);
    Intrinsics.checkNotNullParameter(feed, "feed");

    this.feed = feed;
    this.categoryId = categoryId;
  }

  public boolean equals(final Object o) {
    if (this == o) {
      return true;
    }
    else if (!(o instanceof DefaultFeeds)) {
      return false;
    }
    else {
      final DefaultFeeds defaultFeeds = (DefaultFeeds)o;
      return Intrinsics.areEqual(this.feed, defaultFeeds.feed) && this.categoryId == defaultFeeds.categoryId;
    }
  }

  @Override
  public int hashCode() {
    var result = this.feed.hashCode();
    // Folds the long into an int the way Long.hashCode does. A categoryId of 4294967296 (2^32)
    // gives 4294967297 after the xor, and its low 32 bits are 1.
    return 31 * result + (int)(this.categoryId ^ (this.categoryId >>> 32));
  }

  @Override
  public String toString() {
    return new StringBuilder("DefaultFeeds(feed=").append(this.feed).append(", categoryId=").append(this.categoryId).append(')').toString();
  }
}
