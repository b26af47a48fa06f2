/*
 * Base fragment that connects Hilt injection to its subclass FeedListFragment. On attach it checks
 * that a reused instance is not being attached to a different activity, builds its context wrapper
 * once, and injects once through a fragment component that is created on first demand. getContext
 * and the layout inflater both hand out Hilt-wrapped contexts, so code that runs later in the
 * fragment sees the component's context rather than the raw host. The default ViewModel factory is
 * also passed through a Hilt-side helper together with this fragment.
 */
package app.widget.configuration;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import app.ui.sheet.BaseFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import util.ImageUrlParser;

public abstract class HiltFeedListFragment extends BaseFragment implements qe.b_2 {
    /**
     * Created on first need and kept afterwards, so later getContext calls return the same
     * wrapper.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile so that the double-checked creation in h makes a fully built manager visible to
     * other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Raised before injecting, so that a second onAttach does not inject the same instance again.
     */
    public boolean injected = false;

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        boolean sameActivity = true;
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // On the first attach there is no wrapper yet, so the check passes. A later attach fails
        // only if the earlier wrapper belongs to a different activity than this one.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        ImageUrlParser.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The check runs before initContextWrapper, so it compares against the wrapper from an
        // earlier attach and not one just built from this activity.
        initContextWrapper();
        injectOnce();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectOnce();
    }

    @Override
    public final Object h() {
        // Double-checked locking. The first test avoids the lock once the manager exists, and the
        // second test inside the lock stops two racing threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public void injectOnce() {
        if (!this.injected) {
            // The inject call below casts the component to PrefsVisitor and this fragment to
            // FeedListFragment. It throws ClassCastException if this instance is some other
            // subclass.
            this.injected = true;
            ((PrefsVisitor) h()).inject((FeedListFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Wrapping the inflater's context with this fragment means views inflated here resolve
        // against the Hilt fragment context.
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Returns null only while the fragment is unattached and has no wrapper yet. Once a
        // wrapper exists, it keeps being returned even if super.getContext becomes null.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return oe.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }
}
