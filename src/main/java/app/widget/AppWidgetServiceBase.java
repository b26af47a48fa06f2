/*
 * Base RemoteViewsService that builds its Hilt ServiceComponentManager lazily under a lock. It
 * injects itself as AppWidgetService through the component cast to AppWidgetServiceInjector.
 */
package app.widget;

import android.widget.RemoteViewsService;

import app.di.ComponentProvider;

import com.dradedex.mrga.feature.widget.AppWidgetService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

public abstract class AppWidgetServiceBase extends RemoteViewsService
    implements ComponentProvider {
  public volatile ServiceComponentManager componentManager;
  public final Object componentManagerLock = new Object();
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking on the volatile field allows only one manager per service instance.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, and the flag stops a repeated onCreate from injecting
    // twice.
    if (!injected) {
      injected = true;
      ((AppWidgetServiceInjector) generatedComponent()).injectService((AppWidgetService)this);
    }
    super.onCreate();
  }
}
