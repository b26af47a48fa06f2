/*
 * Search-list item wrapping one FeedEntry as redditFeed. equals compares the entries with a
 * null-safe equality check, and hashCode and toString use the entry's own, so toString gives
 * RedditSources(redditFeed=<entry>).
 */
package app.search.state;


import reddit.FeedEntry;

import kotlin.jvm.internal.Intrinsics;

public final class RedditSources extends FeedEvent {
  public final FeedEntry redditFeed;

  public RedditSources(final FeedEntry redditFeed) {
    super(null);
    this.redditFeed = redditFeed;
  }

  public boolean equals(final Object o) {
    if (this == o) {
      return true;
    }
    else if (!(o instanceof RedditSources)) {
      return false;
    }
    else {
      final RedditSources redditSources = (RedditSources)o;
      return Intrinsics.areEqual(this.redditFeed, redditSources.redditFeed);
    }
  }

  @Override
  public int hashCode() {
    return this.redditFeed.hashCode();
  }

  @Override
  public String toString() {
    return new StringBuilder("RedditSources(redditFeed=").append(this.redditFeed).append(')').toString();
  }
}
