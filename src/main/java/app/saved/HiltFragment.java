/*
 * Connects a fragment to Hilt. On attach it wraps the host context for this fragment, then injects
 * once through a component fetched from a lazily created component manager. getContext and
 * onGetLayoutInflater hand out wrapped contexts, so inflated views and context lookups see the
 * fragment's Hilt context.
 */
package app.saved;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.e0_2;

import app.ui.sheet.BaseFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import oe.a_2;

import qe.b_2;

public abstract class HiltFragment extends BaseFragment implements b_2 {
    public ContextWrapper contextWrapper;
    public boolean injected;
    /**
     * Created at most once under componentLock; volatile so the unlocked first check sees a
     * manager built on another thread.
     */
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object componentLock;

    public HiltFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    /**
     * Built once; later calls keep the first wrapper.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            final Context context = super.getContext();
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    /**
     * The flag limits injection to once per instance, though both onAttach overloads call this.
     * The cast means only a SavedFragment can use this path.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((SavedFragmentInjector) this.h()).injectSavedFragment((SavedFragment) this);
        }
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper contextWrapper = this.contextWrapper;
        boolean b = true;
        // b turns false only when a wrapper already exists and f_2.b of it is not this activity;
        // the flag and message then go to gd.c_2.c.
        if (contextWrapper != null && dagger.hilt.android.internal.managers.f_2.b(contextWrapper) != activity) {
            b = false;
        }
        gd.c_2.c(b, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        this.inject();
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        this.inject();
    }

    @Override
    public final Object h() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return this.componentManager.h();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

    /**
     * Returns null only when neither the base context nor a wrapper exists. After detach, the old
     * wrapper is still returned.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }
        this.initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public e0_2.b_2 getDefaultViewModelProviderFactory() {
        return a_2.b(this, super.getDefaultViewModelProviderFactory());
    }
}
