/*
 * Contract that the entry point is cast to, letting ListWidgetProviderBase inject its subclass.
 */
package app.widget;

import com.dradedex.mrga.feature.widget.FeedWidgetListProvider;

public interface FeedWidgetListInjector {
  void injectList(FeedWidgetListProvider feedWidgetList);
}
