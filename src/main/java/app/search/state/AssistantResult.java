/*
 * Search-list item wrapping one FeedSource. equals compares popularSite by reference, as
 * ResultDiffCallback does, while hashCode uses the source's own hashCode. toString gives
 * AssistantResult(popularSite=...). A null source fails the Kotlin intrinsics check with
 * NullPointerException.
 */
package app.search.state;


import com.dradedex.mrga.feature.assistant.list.FeedSource;

import kotlin.jvm.internal.Intrinsics;

public final class AssistantResult extends FeedEvent {
  public final FeedSource popularSite;

  public AssistantResult(final FeedSource feedSource) {
    super(null);
    Intrinsics.checkNotNullParameter(feedSource, "popularSite");
    this.popularSite = feedSource;
  }

  public boolean equals(final Object o) {
    if (this == o) {
      return true;
    }
    else if (!(o instanceof AssistantResult)) {
      return false;
    }
    else {
      final AssistantResult assistantResult = (AssistantResult)o;
      return this.popularSite == assistantResult.popularSite;
    }
  }

  @Override
  public int hashCode() {
    return this.popularSite.hashCode();
  }

  @Override
  public String toString() {
    return new StringBuilder("AssistantResult(popularSite=").append(this.popularSite).append(')').toString();
  }
}
