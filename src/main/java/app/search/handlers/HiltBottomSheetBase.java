package app.search.handlers;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.e0_2;

import app.ui.sheet.BottomSheetFragment;
import common.ImageUrlParser;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import di.ComponentProvider;
import viewmodel.ViewModelFactories;

/*
 * Hilt base of SearchFilterSelectionFragment: wraps the fragment's context and injects
 * the fragment once it is attached.
 */
public abstract class HiltBottomSheetBase extends BottomSheetFragment implements ComponentProvider {

    public ContextWrapper contextWrapper;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.u();
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
        }
    }

    public void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            ((SearchFilterListener) getComponent()).onFragmentReady((SearchFilterSelectionFragment) this);
        }
    }

    @Override
    public void Z(Activity activity) {
        this.M = true;
        ContextWrapper contextWrapper = this.contextWrapper;
        ImageUrlParser.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void a0(Context context) {
        super.a0(context);
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public final Object getComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public LayoutInflater h0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.h0(savedInstanceState);
        return LayoutInflater.from(
                new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public Context u() {
        if (super.u() == null && this.contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public e0_2.b_2 v() {
        return ViewModelFactories.getFragmentFactory(this, super.v());
    }
}
