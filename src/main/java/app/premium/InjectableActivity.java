/*
 * Base activity that builds its Dagger Hilt component lazily and gets injected when its context
 * becomes available. The constructor registers a PremiumActivityContextListener, which sets the
 * injected flag and calls generatedComponent. The default ViewModel factory is the superclass
 * factory wrapped by ViewModelFactories.forActivity.
 */
package app.premium;

import androidx.lifecycle.ViewModelProvider;

import app.ui.sheet.BaseActivity;

import components.ComponentProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import viewmodel.ViewModelFactories;

public abstract class InjectableActivity extends BaseActivity implements ComponentProvider {
  /**
   * Stays null until the first generatedComponent call; volatile so the unlocked null check there
   * sees a fully built instance.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Set by PremiumActivityContextListener before it injects, so a repeated context callback does
   * not inject twice.
   */
  public boolean injected = false;
  public InjectableActivity() {
    addOnContextAvailableListener(new PremiumActivityContextListener(this));
  }
  // The component manager is created lazily with double-checked locking.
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
    return ViewModelFactories.forActivity(this, super.getDefaultViewModelProviderFactory());
  }
}
