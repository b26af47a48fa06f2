/*
 * Gives the article list fragment Hilt injection. On attach it wraps the base context, builds the
 * fragment component on first use and injects the fragment at most once. getContext and inflated
 * views see the wrapped context. View models come from ViewModelFactories.wrap applied to the
 * default factory. Subclasses must be ArticleListFragment, because the injection casts this to
 * that type.
 */
package app.articles;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import checks.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import injection.ComponentProvider;
import app.ui.sheet.BaseFragment;
import viewmodel.ViewModelFactories;

public abstract class HiltFragment extends BaseFragment implements ComponentProvider {
    public ContextWrapper fragmentContextWrapper;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager;
    /**
     * Set before inject runs, so a second onAttach on the same instance does not inject again;
     * this class never resets it.
     */
    public boolean injected = false;

    // Wraps the base context once so the fragment hands out the Hilt context.
    public final void ensureContextWrapper() {
        if (fragmentContextWrapper == null) {
            Context baseContext = super.getContext();
            fragmentContextWrapper =
                    dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(baseContext, this);
        }
    }

    public void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((ComponentInjector) generatedComponent()).inject((ArticleListFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper contextWrapper = this.fragmentContextWrapper;
        // Passes on first attach, when no wrapper exists, and on re-attach only to the same
        // activity; a fragment moved to another activity fails here.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        this.injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        this.injectIfNeeded();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the volatile field plus the lock build a single
        // FragmentComponentManager even when several threads call this at once.
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    // Inflated views get the Hilt fragment context.
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Unlike getContext, this makes a new wrapper around the inflater on each call instead of
        // reusing fragmentContextWrapper.
        return LayoutInflater.from(
                dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));

    }

    @Override
    public Context getContext() {
        // Returns null only while detached with no wrapper yet. Once a wrapper exists, it is
        // returned even after detach.
        if (super.getContext() == null && fragmentContextWrapper == null) {
            return null;
        } else {
            this.ensureContextWrapper();
            return fragmentContextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.wrap(this, super.getDefaultViewModelProviderFactory());
    }
}
