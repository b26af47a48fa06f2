/*
 * Contract that the entry point is cast to, letting GridWidgetProviderBase inject its subclass.
 */
package app.widget;

import com.dradedex.mrga.feature.widget.FeedWidgetGridProvider;

public interface FeedWidgetGridInjector {
  void injectGrid(FeedWidgetGridProvider feedWidgetGridProvider);
}
