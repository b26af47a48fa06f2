/*
 * Contract that the entry point is cast to, letting WidgetRefreshReceiverBase inject
 * WidgetRefreshClickReceiver.
 */
package app.widget;

import com.dradedex.mrga.feature.widget.WidgetRefreshClickReceiver;

public interface WidgetRefreshClickInjector {
  void injectClickReceiver(WidgetRefreshClickReceiver widgetRefreshClickReceiver);
}
