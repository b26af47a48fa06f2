/*
 * Holds the list of single feed search results parsed from an online search response, marked for
 * Moshi to use a generated adapter. Equality and hashing depend only on that list.
 */
package com.dradedex.mrga.feature.searchfeeds;


import com.squareup.moshi.JsonClass;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;


@JsonClass(generateAdapter = true)
public final class OnlineSearchResults {

  public final List<OnlineSearchSingleResult> results;

  public OnlineSearchResults(List<OnlineSearchSingleResult> results) {
    this.results = results;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof OnlineSearchResults)) return false;
    // Intrinsics.areEqual counts two nulls as equal and otherwise calls List.equals, so element
    // order and each element's equals decide the outcome.
    return Intrinsics.areEqual(results, ((OnlineSearchResults) o).results);
  }

  @Override public int hashCode() {
    return results.hashCode();
  }

  @Override public String toString() {
    return new StringBuilder("OnlineSearchResults(results=").append(results).append(')').toString();
  }

}
