package com.dradedex.mrga.feature.singlefeed;

/** Hilt's injector for {@link SingleFeedActivity} (the activity component implements it). */
public interface SingleFeedInjector {
    void injectSingleFeedActivity(SingleFeedActivity activity);
}
