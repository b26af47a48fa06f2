package app.search.state;

import android.support.v4.media.c_2;

import defaults.CategoryAndFeeds;

import runtime.Intrinsics;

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
    return 31 * result + (int)(this.categoryId ^ (this.categoryId >>> 32));
  }

  @Override
  public String toString() {
    return c_2.a("DefaultFeeds(feed=").append(this.feed).append(", categoryId=").append(this.categoryId).append(')').toString();
  }
}
