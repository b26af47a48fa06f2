/*
 * Widget provider base that injects itself as FeedWidgetFlipperProvider on its first broadcast,
 * using the entry point from ArticleHelpers.getEntryPoint. It then passes every intent on to
 * AppWidgetProviderBase handling.
 */
package app.widget;

import android.content.Context;
import android.content.Intent;

import com.dradedex.mrga.feature.widget.FeedWidgetFlipperProvider;

import app.util5.ArticleHelpers;

public abstract class FlipperWidgetProviderBase extends AppWidgetProviderBase {
  public volatile boolean injected = false;
  public final Object injectLock = new Object();

  @Override
  public void onReceive(Context context, Intent intent) {
    // The volatile flag is set only after injection completes, so concurrent broadcasts inject
    // once and a throwing injection is tried again.
    if (!injected) {
      synchronized (injectLock) {
        if (!injected) {
          FeedWidgetFlipperInjector injector =
              (FeedWidgetFlipperInjector) ArticleHelpers.getEntryPoint(context);
          injector.injectFlipper((FeedWidgetFlipperProvider) this);
          injected = true;
        }
      }
    }
    super.onReceive(context, intent);
  }
}
