/*
 * Hilt base for the feed list sheet: it swaps the fragment's context for a component-manager
 * wrapper and injects fields exactly once when the fragment is attached. Both onAttach overloads
 * build the wrapper and then inject. getContext and onGetLayoutInflater hand out the wrapped
 * context, so views and view models see the Hilt context. The component manager is created lazily
 * under componentLock and is shared by all later calls.
 */
package feature.feedlist;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.sheet.BottomSheetFragment;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseFeedListFragment extends BottomSheetFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Null until the first attach or the first getContext call made while a base context exists.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager.
     */
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object componentLock;
    /**
     * Guards injectOnce; it stays true after the first injection, even across re-attach.
     */
    public boolean injected;

    /**
     * Built once from the superclass context and reused, so every later caller gets the same
     * wrapper.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context superContext = super.getContext();
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(superContext, this);
        }

    }

    /**
     * The flag is set before inject runs, so a nested call cannot inject twice. The cast means
     * only a FeedListDialogFragment instance can be injected here.
     */
    public void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            ((FeedListDialogInjector) this.generatedComponent()).inject((FeedListDialogFragment) this);
        }

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // The check passes on the first attach, when no wrapper exists, or when f_2.b of the
        // existing wrapper is this same activity.
        gd.c_2.c(wrapper == null || dagger.hilt.android.internal.managers.f_2.b(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        this.injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        this.injectOnce();
    }

    @Override
    public final Object generatedComponent() {
        // The first null check avoids taking the lock once the manager exists, and the second
        // stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is wrapped as well, so views inflated by this fragment get the Hilt
        // context.
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        // Before any attach there is no base context to wrap, so null is returned and no wrapper
        // is built.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }
        this.ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so view models created through it can be injected.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public BaseFeedListFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }
}
