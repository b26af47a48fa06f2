package com.dradedex.mrga.feature.main;

/** The kind of media played. */
public enum PlayableMediaSource {
    AUDIO
}
