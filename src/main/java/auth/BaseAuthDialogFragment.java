/*
 * Hilt base class of the auth dialog. On each attach it wraps the host context in a
 * component-aware wrapper and then injects the fragment through AuthDialogInjector, once only. The
 * component manager is created lazily under a lock and shared by injection and by
 * generatedComponent callers. getContext and onGetLayoutInflater hand out wrapped contexts so
 * views and lookups resolve through the fragment's component. The order is fixed: the wrapper must
 * exist before inject runs.
 */
package auth;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import hiltchecks.StateChecks;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.ui.sheet.BottomSheetFragment;

/**
 * Hilt base of the auth dialog: wraps its context and injects it once it is attached.
 */
public abstract class BaseAuthDialogFragment extends BottomSheetFragment implements GeneratedComponentManager<Object> {

    /**
     * Volatile so the double-checked lazy creation in generatedComponent publishes a fully built
     * manager to every thread.
     */
    public volatile FragmentComponentManager component;

    public final Object componentLock = new Object();

    /**
     * Created on first attach and kept afterwards; it holds the first host activity.
     */
    public ContextWrapper contextWrapper;

    /**
     * Guards against injecting twice when onAttach runs more than once or through both overloads.
     */
    public boolean injected = false;

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public void inject() {
        if (!this.injected) {
            // Set before injecting, so a second attach during injection does not inject again.
            this.injected = true;
            ((AuthDialogInjector) generatedComponent()).inject((RssErrorDialogFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Throws when the fragment is re-attached to a different activity than the one the
        // existing wrapper holds; the first attach passes because the wrapper is still null.
        StateChecks.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        // First unlocked check avoids taking the lock once the manager exists; the second check
        // inside the lock stops two threads from each creating one.
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new FragmentComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Inflated views get a context backed by this fragment's component, so view-level
        // injection sees it.
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public Context getContext() {
        // Null only before any attach, when neither a base context nor a wrapper exists.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt view models can be created for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
