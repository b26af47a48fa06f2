/*
 * Abstract preference fragment base that connects a fragment to Hilt. On attach it wraps the host
 * context with FragmentComponentManager.createContextWrapper and then injects the fragment once
 * through the generated component. getContext and onGetLayoutInflater hand out that wrapped
 * context, so views are inflated against it. The component manager is created lazily under a lock,
 * in the same way as the activity base.
 */
package app.sharesettings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import androidx.preference.PreferenceFragmentCompat;

public abstract class HiltFragmentBase extends PreferenceFragmentCompat implements GeneratedComponentManager<Object> {
  /**
   * Null until the first attach or the first non-null getContext call, and reused after that.
   */
  public ContextWrapper contextWrapper;
  public volatile FragmentComponentManager _componentManager;
  public final Object componentLock = new Object();
  /**
   * Both onAttach overloads call injectIfNeeded, so this flag keeps injection to a single run.
   */
  public boolean injected = false;

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      // super.getContext is used because the overridden getContext calls this method, and calling
      // it would recurse.
      Context context = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
    }
  }

  public void injectIfNeeded() {
    if (!injected) {
      // The cast to ShareSettingsFragment means that any other subclass throws ClassCastException
      // on attach.
      injected = true;
      ((ShareSettingsFragmentInjector) generatedComponent())
          .injectShareSettingsFragment((ShareSettingsFragment) this);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;

    // A cached wrapper must belong to the activity now attaching. A fragment that is kept and
    // re-attached to a different activity fails here instead of using a stale context.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    ensureContextWrapper();
    injectIfNeeded();
  }

  @Override
  public void onAttach(Context context) {
    // super.onAttach runs first so that super.getContext is already set when ensureContextWrapper
    // builds the wrapper.
    super.onAttach(context);

    ensureContextWrapper();
    injectIfNeeded();
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the lock is taken only while the manager is still null, so later
    // calls read the volatile field without locking.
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
    // The base inflater is wrapped so that views inflated for this fragment see the Hilt context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Retrieves the context for this fragment's view.
   */
  @Override
  public Context getContext() {
    // Before attach both contexts are null, so null is returned instead of building a wrapper
    // around a null context.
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
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
