package websettings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.e0_2;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class BaseFragment extends ge.c_2 implements qe.b_2 {
    public ContextWrapper contextWrapper;
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void attachContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.u(), this);
        }
    }

    @Override
    public Context u() {
        if (super.u() == null && this.contextWrapper == null) {
            return null;
        }
        attachContextWrapper();
        return this.contextWrapper;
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
    public e0_2.b_2 v() {
        return oe.a_2.b(this, super.v());
    }

    public void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            ((WebSettingsFragmentInjector) h()).injectWebSettingsFragment((WebSettingsFragment) this);
        }
    }

    @Override
    public void Z(Activity activity) {
        this.M = true;
        ContextWrapper contextWrapper = this.contextWrapper;
        gd.c_2.c(contextWrapper == null || dagger.hilt.android.internal.managers.f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        attachContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void a0(Context context) {
        super.a0(context);
        attachContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater h0(Bundle bundle) {
        LayoutInflater layoutInflater = super.h0(bundle);
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
    }
}
