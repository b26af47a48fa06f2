/*
 * Enum with two constants, TYPE_DEFAULT and TYPE_SINGLE_FEED, and no other members.
 */
package com.dradedex.mrga.feature.feed.articles;

public enum ArticleFeedType {
  TYPE_DEFAULT,
  TYPE_SINGLE_FEED
}
