/*
 * Abstract activity base that connects an activity to Hilt. The constructor registers a context
 * listener that injects the activity once, generatedComponent lazily builds an
 * ActivityComponentManager and returns its component, and the default ViewModel factory is wrapped
 * by Hilt's activity factory.
 */
package app.sharesettings;

import androidx.lifecycle.ViewModelProvider;

import app.ui.sheet.BaseActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltActivityBase extends BaseActivity implements GeneratedComponentManager<Object> {
  /**
   * The field is volatile so the double-checked creation in generatedComponent publishes a fully
   * built manager to other threads.
   */
  public volatile ActivityComponentManager _componentManager;
  public final Object componentLock = new Object();
  /**
   * Set by ShareSettingsContextListener before it injects, so injection runs at most once.
   */
  public boolean injected = false;

  public HiltActivityBase() {
    addOnContextAvailableListener(new ShareSettingsContextListener(this));
  }

  @Override
  public final Object generatedComponent() {
    if (_componentManager == null) {
      synchronized (componentLock) {
        if (_componentManager == null) {
          _componentManager = new ActivityComponentManager(this);
        }
      }
    }

    return _componentManager.generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
