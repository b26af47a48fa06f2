/*
 * Lets a caller configure a flipper widget configuration activity through one method.
 */
package app.widget.configuration;

import com.dradedex.mrga.feature.widget.configuration.WidgetConfigurationFlipperActivity;

public interface FlipperConfigCallback {
  void configure(WidgetConfigurationFlipperActivity activity);
}
