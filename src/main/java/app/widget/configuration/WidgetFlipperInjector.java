package app.widget.configuration;

import com.dradedex.mrga.feature.widget.configuration.WidgetConfigurationFlipperActivity;

/** Hilt's injector for the flipper widget's configuration screen: the activity component implements it. */
public interface WidgetFlipperInjector {
    void inject(WidgetConfigurationFlipperActivity activity);
}
