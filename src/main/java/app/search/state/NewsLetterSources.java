/*
 * Search-list item wrapping one newsletter, with equals, hashCode and toString delegated to it.
 * ResultDiffCallback identifies these rows by the newsletter's url and checks their contents with
 * this equals. A newsletter with the same url but other changed fields is therefore redrawn in
 * place.
 */
package app.search.state;


import feature.substack.SubstackNewsletter;

import kotlin.jvm.internal.Intrinsics;

public final class NewsLetterSources extends FeedEvent {
  public final SubstackNewsletter substackNewsletter;

  public NewsLetterSources(final SubstackNewsletter substackNewsletter) {
    super(null);
    this.substackNewsletter = substackNewsletter;
  }

  public boolean equals(final Object o) {
    if (this == o) {
      return true;
    }
    else if (!(o instanceof NewsLetterSources)) {
      return false;
    }
    else {
      final NewsLetterSources newsLetterSources = (NewsLetterSources)o;
      return Intrinsics.areEqual(this.substackNewsletter, newsLetterSources.substackNewsletter);
    }
  }

  @Override
  public int hashCode() {
    return this.substackNewsletter.hashCode();
  }

  @Override
  public String toString() {
    return new StringBuilder("NewsLetterSources(substackNewsletter=").append(this.substackNewsletter).append(')').toString();
  }
}
