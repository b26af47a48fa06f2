package com.dradedex.mrga.feature.main;

/** Where a played media comes from: an article of a feed, or a saved article (its file is stored). */
public enum PlayableMediaType {
    FEED,
    SAVED
}
