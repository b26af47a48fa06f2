/*
 * Lets a caller configure a grid widget configuration activity through one method.
 */
package app.widget.configuration;

import com.dradedex.mrga.feature.widget.configuration.WidgetConfigurationGridActivity;

public interface GridConfigCallback {
  void configure(WidgetConfigurationGridActivity activity);
}
