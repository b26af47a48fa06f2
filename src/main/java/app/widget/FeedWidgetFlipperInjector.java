/*
 * Contract that the entry point is cast to, letting FlipperWidgetProviderBase inject its subclass.
 */
package app.widget;

import com.dradedex.mrga.feature.widget.FeedWidgetFlipperProvider;

public interface FeedWidgetFlipperInjector {
  void injectFlipper(FeedWidgetFlipperProvider feedWidgetFlipperProvider);
}
