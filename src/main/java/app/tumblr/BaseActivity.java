package app.tumblr;

import androidx.lifecycle.ViewModelProvider;

import component.ComponentProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import viewmodel.ViewModelFactories;

public abstract class BaseActivity extends app.ui.sheet.BaseActivity implements ComponentProvider {
  public final Object componentLock = new Object();

  public volatile ActivityComponentManager componentManager;
  public boolean injected = false;

  public BaseActivity() {
    addOnContextAvailableListener(new TumblrAssistInjector(this));
  }

  @Override
  public final Object getComponent() {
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
  public ViewModelProvider.Factory getViewModelFactory() {
    return ViewModelFactories.getActivityFactory(this, super.getViewModelFactory());
  }
}
