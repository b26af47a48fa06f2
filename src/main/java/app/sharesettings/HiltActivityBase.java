package app.sharesettings;

import androidx.lifecycle.ViewModelProvider;

import app.ui.sheet.BaseActivity;
import components.ComponentProvider;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import factories.ViewModelFactories;

public abstract class HiltActivityBase extends BaseActivity implements ComponentProvider {
  public volatile ActivityComponentManager _componentManager;
  public final Object componentLock = new Object();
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
    return ViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
