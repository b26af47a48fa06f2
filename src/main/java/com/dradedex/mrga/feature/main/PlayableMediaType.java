package com.dradedex.mrga.feature.main;

/** Where a played media comes from: a feed's article, a saved article, or an article cached for preview. */
public enum PlayableMediaType {
    FEED, SAVED, Cached;

    /** The name the media service uses for {@link #SAVED}. */
    public static final PlayableMediaType Saved = SAVED;
}
