/*
 * Entry point that injects dependencies into the widget configuration stack activity.
 */
package app.widget.configuration;

import com.dradedex.mrga.feature.widget.configuration.WidgetConfigurationStackActivity;

public interface WidgetConfigurationInjector {
  void inject(WidgetConfigurationStackActivity widgetConfigurationStackActivity);
}
