package app.widget.configuration;

import com.dradedex.mrga.feature.widget.configuration.WidgetConfigurationListActivity;

/** Hilt's injector for the list widget's configuration screen: the activity component implements it. */
public interface WidgetListInjector {
    void inject(WidgetConfigurationListActivity activity);
}
