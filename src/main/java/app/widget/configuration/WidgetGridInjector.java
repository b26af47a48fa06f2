package app.widget.configuration;

import com.dradedex.mrga.feature.widget.configuration.WidgetConfigurationGridActivity;

/** Hilt's injector for the grid widget's configuration screen: the activity component implements it. */
public interface WidgetGridInjector {
    void inject(WidgetConfigurationGridActivity activity);
}
