/*
 * Holds one search hit and, in the constructor, derives two extra values from it: the host name
 * parsed from website, and strippedFeedId, which is feedId without its first five characters. Only
 * the five constructor arguments take part in equals, hashCode and toString. The derived fields
 * are computed from them, so they stay consistent.
 */
package com.dradedex.mrga.feature.searchfeeds;


import com.squareup.moshi.JsonClass;

import app.dispatch.ConcatHelper;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.IntRange;

import okhttp3.HttpUrl;

@JsonClass(generateAdapter = true)
public final class OnlineSearchSingleResult {

  public final String title;

  public final String feedId;

  public final String website;

  public final String iconUrl;

  public final String description;

  public final String host;
  /**
   * For feedId "abcdefgh" this is "fgh".
   */
  public final String strippedFeedId;

  public OnlineSearchSingleResult(String title, String feedId, String website, String iconUrl, String description) {
    this.title = title;
    this.feedId = feedId;
    this.website = website;
    this.iconUrl = iconUrl;
    this.description = description;
    String parsedHost = null;
    if (website != null) {
      HttpUrl url = null;
      try {
        HttpUrl.Builder builder = new HttpUrl.Builder();
        // HttpUrl.get throws IllegalArgumentException for a string that is not a valid http or
        // https URL, which the catch below absorbs.
        builder = HttpUrl.get(website).newBuilder();
        url = builder.build();
      } catch (IllegalArgumentException ignored) {
        // an invalid website leaves the host empty
      }
      if (url != null) {
        parsedHost = url.host();
      }
    }
    this.host = parsedHost;
    // drops the characters at positions 0..4 of the feed id
    IntRange range = new IntRange(0, 4);
    int start = range.getFirst();
    // The range is inclusive, so end becomes 5 and is used as an exclusive bound. With start 0
    // this gives 5 characters to drop.
    int end = range.getEndInclusive().intValue() + 1;
    if (end < start) {
      throw new IndexOutOfBoundsException(ConcatHelper.concatValues("End index (", end, ") is less than start index (", start, ")."));
    }
    CharSequence stripped;
    if (end == start) {
      stripped = feedId.subSequence(0, feedId.length());
    } else {
      // Capacity is feedId.length() - 5, so feedId must have at least five characters. A shorter
      // id gives a negative capacity and construction throws.
      StringBuilder builder = new StringBuilder(feedId.length() - (end - start));
      // With start 0 nothing is copied here; the next append copies from index 5 to the end.
      builder.append(feedId, 0, start);
      builder.append(feedId, end, feedId.length());
      stripped = builder;
    }
    this.strippedFeedId = stripped.toString();
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof OnlineSearchSingleResult)) return false;
    OnlineSearchSingleResult that = (OnlineSearchSingleResult) o;
    // host and strippedFeedId are left out because they follow from website and feedId.
    return Intrinsics.areEqual(title, that.title)
      && Intrinsics.areEqual(feedId, that.feedId)
      && Intrinsics.areEqual(website, that.website)
      && Intrinsics.areEqual(iconUrl, that.iconUrl)
      && Intrinsics.areEqual(description, that.description);
  }

  @Override public int hashCode() {
    // Standard 31-based combination in field order with nulls counted as 0. feedId is hashed
    // directly because the JSON adapter never builds an instance with a null feedId.
    return ((((((((title == null ? 0 : title.hashCode()) * 31)
      + feedId.hashCode()) * 31)
      + (website == null ? 0 : website.hashCode())) * 31)
      + (iconUrl == null ? 0 : iconUrl.hashCode())) * 31)
      + (description == null ? 0 : description.hashCode());
  }

  @Override public String toString() {
    return new StringBuilder("OnlineSearchSingleResult(title=").append((Object) title).append(", feedId=").append(feedId)
      .append(", website=").append((Object) website).append(", iconUrl=").append((Object) iconUrl)
      .append(", description=").append((Object) description).append(')').toString();
  }

}
