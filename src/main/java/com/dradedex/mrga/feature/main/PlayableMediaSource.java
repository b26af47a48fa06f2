package com.dradedex.mrga.feature.main;

/** What the player plays: an article's audio enclosure. */
public enum PlayableMediaSource {
    AUDIO
}
