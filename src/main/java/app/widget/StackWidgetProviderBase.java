/*
 * Widget provider base that injects itself as FeedWidgetStackProvider on its first broadcast,
 * through ArticleHelpers.getEntryPoint. It then hands every intent on to AppWidgetProviderBase.
 */
package app.widget;

import android.content.Context;
import android.content.Intent;

import com.dradedex.mrga.feature.widget.FeedWidgetStackProvider;

import app.util5.ArticleHelpers;

public abstract class StackWidgetProviderBase extends AppWidgetProviderBase {
  public volatile boolean injected = false;
  public final Object injectLock = new Object();

  @Override
  public void onReceive(Context context, Intent intent) {
    // The volatile flag is set only after injection, so concurrent broadcasts inject once and a
    // throwing injection is retried.
    if (!injected) {
      synchronized (injectLock) {
        if (!injected) {
          FeedWidgetStackInjector injector =
              (FeedWidgetStackInjector) ArticleHelpers.getEntryPoint(context);
          injector.injectStack((FeedWidgetStackProvider)this);
          injected = true;
        }
      }
    }
    super.onReceive(context, intent);
  }
}
