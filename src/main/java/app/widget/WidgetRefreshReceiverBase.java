/*
 * Broadcast receiver base that injects itself as WidgetRefreshClickReceiver on its first
 * broadcast, through the entry point from ArticleHelpers.getEntryPoint.
 */
package app.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dradedex.mrga.feature.widget.WidgetRefreshClickReceiver;

import app.util5.ArticleHelpers;

public abstract class WidgetRefreshReceiverBase extends BroadcastReceiver {
  public volatile boolean injected = false;
  public final Object injectLock = new Object();

  @Override
  public void onReceive(Context context, Intent intent) {
    // Double-checked locking on the volatile flag limits concurrent receives to one injection. The
    // intent itself is not otherwise handled here.
    if (!injected) {
      synchronized (injectLock) {
        if (!injected) {
          WidgetRefreshClickInjector injector =
              (WidgetRefreshClickInjector) ArticleHelpers.getEntryPoint(context);
          injector.injectClickReceiver((WidgetRefreshClickReceiver)this);
          injected = true;
        }
      }
    }
  }
}
