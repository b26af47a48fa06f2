package com.dradedex.mrga.store.entities;

/**
 * The kind of a feed: an ordinary blog/news feed, or a podcast (its articles carry audio).
 * Stored by name in `feeds.feedType`.
 */
public enum SourceType {
    Blog,
    Podcast
}
