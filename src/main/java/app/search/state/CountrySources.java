/*
 * Search-list item wrapping one CountrySource, with equality, hash and toString all delegated to
 * that source. ResultDiffCallback identifies rows by countrySource.id alone, but this equals
 * compares the whole source. Two items can therefore be the same row while their contents differ.
 */
package app.search.state;


import com.dradedex.mrga.feature.assistant.localnews.countrysources.CountrySource;

import kotlin.jvm.internal.Intrinsics;

public final class CountrySources extends FeedEvent {
  public final CountrySource countrySource;

  public CountrySources(final CountrySource countrySource) {
    super(null);
    this.countrySource = countrySource;
  }

  public boolean equals(final Object o) {
    if (this == o) {
      return true;
    }
    else if (!(o instanceof CountrySources)) {
      return false;
    }
    else {
      final CountrySources countrySources = (CountrySources)o;
      return Intrinsics.areEqual(this.countrySource, countrySources.countrySource);
    }
  }

  @Override
  public int hashCode() {
    return this.countrySource.hashCode();
  }

  @Override
  public String toString() {
    return new StringBuilder("CountrySources(countrySource=").append(this.countrySource).append(')').toString();
  }
}
