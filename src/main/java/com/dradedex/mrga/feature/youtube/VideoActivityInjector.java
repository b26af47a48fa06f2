package com.dradedex.mrga.feature.youtube;

/** Injects the video screens (implemented by the activity component). */
public interface VideoActivityInjector {
    void injectPipVideoActivity(PipVideoActivity activity);

    void injectVideoActivity(VideoActivity activity);
}
