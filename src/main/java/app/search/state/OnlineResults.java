/*
 * Search-list item wrapping one online search result, with equality, hash and toString delegated
 * to it. ResultDiffCallback treats two items as the same row when their feedId values match, and
 * rebinds that row when the whole results are unequal. A null result fails the Kotlin intrinsics
 * check with NullPointerException.
 */
package app.search.state;


import com.dradedex.mrga.feature.searchfeeds.OnlineSearchSingleResult;

import kotlin.jvm.internal.Intrinsics;

public final class OnlineResults extends FeedEvent {
  public final OnlineSearchSingleResult onlineSearchSingleResult;

  public OnlineResults(final OnlineSearchSingleResult onlineSearchSingleResult) {
    super(null);
    Intrinsics.checkNotNullParameter(onlineSearchSingleResult, "onlineSearchSingleResult");
    this.onlineSearchSingleResult = onlineSearchSingleResult;
  }

  public boolean equals(final Object o) {
    if (this == o) {
      return true;
    }
    else if (!(o instanceof OnlineResults)) {
      return false;
    }
    else {
      final OnlineResults onlineResults = (OnlineResults)o;
      return Intrinsics.areEqual(this.onlineSearchSingleResult, onlineResults.onlineSearchSingleResult);
    }
  }

  @Override
  public int hashCode() {
    return this.onlineSearchSingleResult.hashCode();
  }

  @Override
  public String toString() {
    return new StringBuilder("OnlineResults(onlineSearchSingleResult=").append(this.onlineSearchSingleResult).append(')').toString();
  }
}
