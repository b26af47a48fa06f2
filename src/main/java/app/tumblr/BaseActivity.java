/*
 * Activity base that builds its Hilt activity component only on first use and registers a
 * TumblrAssistInjector to run once the context is available. generatedComponent uses
 * double-checked locking on componentLock, so concurrent first callers end up sharing one
 * ActivityComponentManager. The volatile field makes that instance visible to other threads. The
 * public injected flag is read and set by the injector.
 */
package app.tumblr;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseActivity extends app.ui.sheet.BaseActivity implements GeneratedComponentManager<Object> {
  public final Object componentLock = new Object();

  public volatile ActivityComponentManager componentManager;
  public boolean injected = false;

  public BaseActivity() {
    addOnContextAvailableListener(new TumblrAssistInjector(this));
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so Hilt-aware view models can be created for this activity.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
