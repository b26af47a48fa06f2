/*
 * Base activity that lazily builds one Hilt ActivityComponentManager and registers a listener so
 * that injection happens once a context exists. The injected flag is read and set by
 * SettingsInjectionListener, which casts the component to SettingsActivityInjector.
 */
package app.settings;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import app.ui.sheet.BaseActivity;
import app.viewmodel.ViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class InjectableActivity extends BaseActivity implements GeneratedComponentManager<Object> {
  public volatile ActivityComponentManager componentManager;
  public final Object componentManagerLock = new Object();
  public boolean injected = false;

  public InjectableActivity() {
    // Registered in the constructor so the listener is in place before any context becomes
    // available.
    addOnContextAvailableListener(new SettingsInjectionListener(this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking on the volatile field means concurrent callers create at most one
    // manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so that ViewModels get the activity-level factory from
    // ViewModelFactories.
    return ViewModelFactories.activityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
