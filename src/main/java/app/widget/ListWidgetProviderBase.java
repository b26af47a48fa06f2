/*
 * Widget provider base that injects itself as FeedWidgetListProvider on its first broadcast,
 * through ArticleHelpers.getEntryPoint. It then hands each intent to AppWidgetProviderBase.
 */
package app.widget;

import android.content.Context;
import android.content.Intent;

import com.dradedex.mrga.feature.widget.FeedWidgetListProvider;

import app.util5.ArticleHelpers;

public abstract class ListWidgetProviderBase extends AppWidgetProviderBase {
  public volatile boolean injected = false;
  public final Object injectLock = new Object();

  @Override
  public void onReceive(Context context, Intent intent) {
    // With double-checked locking and the flag set after injecting, concurrent broadcasts inject
    // exactly once.
    if (!injected) {
      synchronized (injectLock) {
        if (!injected) {
          FeedWidgetListInjector injector = (FeedWidgetListInjector) ArticleHelpers.getEntryPoint(context);
          injector.injectList((FeedWidgetListProvider)this);
          injected = true;
        }
      }
    }
    super.onReceive(context, intent);
  }
}
