package com.dradedex.mrga.feature.main;

/**
 * Where a played media comes from: a feed's article (played from its cached preview) or a saved article.
 * The media service names them Cached and Saved; the players and feeds name them FEED and SAVED.
 */
public enum PlayableMediaType {
    Cached, Saved;

    /** A feed's article: the media service opens its cached preview. */
    public static final PlayableMediaType FEED = Cached;

    /** A saved article. */
    public static final PlayableMediaType SAVED = Saved;
}
