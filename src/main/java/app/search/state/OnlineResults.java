package app.search.state;

import android.support.v4.media.c_2;

import com.dradedex.mrga.feature.searchfeeds.OnlineSearchSingleResult;

import runtime.Intrinsics;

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
    return c_2.a("OnlineResults(onlineSearchSingleResult=").append(this.onlineSearchSingleResult).append(')').toString();
  }
}
