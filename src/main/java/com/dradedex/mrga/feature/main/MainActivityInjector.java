package com.dradedex.mrga.feature.main;

/** Injects the main screen's dependencies from its activity component. */
public interface MainActivityInjector {
    void inject(MainActivity activity);
}
