/*
 * Base preference fragment that hooks Hilt injection into attach. Each onAttach overload first
 * wraps the base context through FragmentComponentManager and then injects once, through the
 * component cast to FragmentInjector. getContext and onGetLayoutInflater hand out the
 * fragment-bound wrapper, so lookups and inflated views see it instead of the raw activity
 * context. The component manager is built lazily under a lock, in the same way as in
 * InjectableActivity.
 */
package app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.common.StateChecks;
import dagger.hilt.internal.GeneratedComponentManager;
import com.takisoft.preferencex.PreferenceFragmentCompat;
import app.viewmodel.ViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

public abstract class InjectableFragment extends PreferenceFragmentCompat implements GeneratedComponentManager<Object> {
  /**
   * Created once by initContextWrapper and then returned by getContext from that point on.
   */
  public ContextWrapper contextWrapper;
  public volatile FragmentComponentManager fragmentComponentManager;
  public final Object componentManagerLock = new Object();
  public boolean injected = false;

  // Wraps the fragment's base context once so that it is tied to this fragment.
  public final void initContextWrapper() {
    if (contextWrapper == null) {
      Context base = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(base, this);
    }
  }

  public void inject() {
    // The flag is set before the injector call, so attaching again does not inject a second time.
    if (!injected) {
      injected = true;
      ((FragmentInjector) this.generatedComponent()).injectFragment((SettingsFragment) this);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrapper = contextWrapper;
    // The check passes when no wrapper exists yet, or when the existing wrapper resolves to the
    // activity now attaching. A fragment reattached to a different activity fails it.
    boolean hasWrapper = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
    StateChecks.checkState(hasWrapper, "onAttach called multiple times with different Context! " +
        "Hilt Fragments should not be retained.");

    initContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public final Object generatedComponent() {
    if (fragmentComponentManager == null) {
      synchronized (componentManagerLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = new FragmentComponentManager(this);
        }
      }
    }
    return fragmentComponentManager.generatedComponent();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Rewraps the inflater so that views inflated for this fragment get the fragment-bound
    // context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public Context getContext() {
    // Returns null only while there is no base context and no wrapper has been made; once wrapped,
    // the wrapper keeps being returned.
    if (super.getContext() == null && contextWrapper == null) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.fragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
