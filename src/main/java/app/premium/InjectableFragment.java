/*
 * Base bottom-sheet fragment wired to Dagger Hilt. On attach it first wraps the host context and
 * then injects once through the generated component, which is built lazily under componentLock.
 * getContext and onGetLayoutInflater both hand out Hilt context wrappers, so callers and inflated
 * views see the component-aware context rather than the raw host. initContextWrapper must run
 * before inject in each onAttach, and the state check rejects reattaching to a different activity.
 */
package app.premium;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.ui.sheet.BottomSheetFragment;

import com.dradedex.mrga.feature.premium.PremiumPlansFragment;

import components.ComponentProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import validation.Checks;

import viewmodel.ViewModelFactories;

public abstract class InjectableFragment extends BottomSheetFragment implements ComponentProvider {
  /**
   * Context wrapper returned from {@link #getContext} and used to inflate
   * this Fragment's views in {@link #onGetLayoutInflater}.
   */
  public ContextWrapper contextWrapper;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Builds the wrapper once; later attaches keep the first wrapper, which is why onAttach checks
   * that its activity still matches.
   */
  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }
  public boolean injected = false;
  /**
   * The injected flag makes injection run once even when both onAttach overloads fire for the same
   * attach. The cast requires this instance to be a PremiumPlansFragment.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((PremiumCallback) generatedComponent()).handle((PremiumPlansFragment) this);
    }
  }
  @Override
  @CallSuper
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // A wrapper around an earlier activity would be kept by initContextWrapper, so the check fails
    // when the wrapper's activity differs from the new one.
    Checks.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
  @Override
  @CallSuper
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }
  // The component manager is created lazily with double-checked locking.
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }
  @Override
  @NonNull
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater's context too, so views inflated for this fragment get a component-aware
    // context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }
  @Override
  public Context getContext() {
    // Returns null only while unattached and before any wrapper exists; once created, the wrapper
    // is returned even after detach.
    if (super.getContext() == null && contextWrapper == null) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
  }
}
