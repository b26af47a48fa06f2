package app.sharesettings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import components.ComponentProvider;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import factories.ViewModelFactories;
import parsing.ImageUrlParser;
import preference.BasePreferenceFragment;

public abstract class HiltFragmentBase extends BasePreferenceFragment implements ComponentProvider {
  public ContextWrapper contextWrapper;
  public volatile FragmentComponentManager _componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
    }
  }

  public void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((ShareSettingsFragmentInjector) generatedComponent())
          .injectShareSettingsFragment((ShareSettingsFragment) this);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    mCalled = true;
    ContextWrapper contextWrapper = this.contextWrapper;

    ImageUrlParser.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    ensureContextWrapper();
    injectIfNeeded();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    ensureContextWrapper();
    injectIfNeeded();
  }

  @Override
  public final Object generatedComponent() {
    if (_componentManager == null) {
      synchronized (componentLock) {
        if (_componentManager == null) {
          _componentManager = new FragmentComponentManager(this);
        }
      }
    }

    return _componentManager.generatedComponent();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  /**
   * Retrieves the context for this fragment's view.
   */
  @Override
  public Context getContext() {
    if (super.getContext() == null && contextWrapper == null) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  /**
   * Returns the appropriate viewModelProviderFactory.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
