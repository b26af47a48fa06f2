/*
 * Contract that the entry point is cast to, letting StackWidgetProviderBase inject its subclass.
 */
package app.widget;

import com.dradedex.mrga.feature.widget.FeedWidgetStackProvider;

public interface FeedWidgetStackInjector {
  void injectStack(FeedWidgetStackProvider feedWidgetStackProvider);
}
