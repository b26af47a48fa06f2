package com.dradedex.mrga.feature.widget.create;

/** Hilt's injector for {@link WidgetCreateActivity}: the activity component implements it. */
public interface WidgetCreateActivityInjector {
    void inject(WidgetCreateActivity activity);
}
