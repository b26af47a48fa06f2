package com.dradedex.mrga.feature.searchfeeds;

import android.support.v4.media.c_2;

import com.squareup.moshi.JsonClass;

import java.util.List;

import runtime.Intrinsics;

import helpers.ToStringHelper;

@JsonClass(generateAdapter = true)
public final class OnlineSearchResults {

  public final List<OnlineSearchSingleResult> results;

  public OnlineSearchResults(List<OnlineSearchSingleResult> results) {
    this.results = results;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof OnlineSearchResults)) return false;
    return Intrinsics.areEqual(results, ((OnlineSearchResults) o).results);
  }

  @Override public int hashCode() {
    return results.hashCode();
  }

  @Override public String toString() {
    return ToStringHelper.finish(c_2.a("OnlineSearchResults(results="), results, ')');
  }

}
