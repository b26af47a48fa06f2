package feature.feedlist;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.e0_2;

import app.ui.sheet.BottomSheetFragment;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import oe.a_2;

public abstract class BaseFeedListFragment extends BottomSheetFragment implements qe.b_2 {
    public ContextWrapper contextWrapper;
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object componentLock;
    public boolean injected;

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context superContext = super.u();
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(superContext, this);
        }

    }

    public void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            ((FeedListDialogInjector) this.h()).inject((FeedListDialogFragment) this);
        }

    }

    @Override
    public void Z(Activity activity) {
        M = true;
        ContextWrapper wrapper = this.contextWrapper;
        gd.c_2.c(wrapper == null || dagger.hilt.android.internal.managers.f_2.b(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        this.injectOnce();
    }

    @Override
    public void a0(Context context) {
        super.a0(context);
        this.ensureContextWrapper();
        this.injectOnce();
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
    public LayoutInflater h0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.h0(savedInstanceState);
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public Context u() {
        if (super.u() == null && this.contextWrapper == null) {
            return null;
        }
        this.ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public e0_2.b_2 v() {
        return a_2.b(this, super.v());
    }

    public BaseFeedListFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }
}
