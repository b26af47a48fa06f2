/*
 * Lets a caller configure a list widget configuration activity through one method.
 */
package app.widget.configuration;

import com.dradedex.mrga.feature.widget.configuration.WidgetConfigurationListActivity;

public interface ListConfigCallback {
  void configure(WidgetConfigurationListActivity activity);
}
