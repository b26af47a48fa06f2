package app.lang;

import androidx.lifecycle.e0_2;

import app.di.ComponentProvider;
import app.lifecycle.ViewModelFactories;
import app.ui.sheet.BaseActivity;
import dagger.hilt.android.internal.managers.a_2;

public abstract class BaseLangActivity extends BaseActivity implements ComponentProvider {
    public volatile a_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public BaseLangActivity() {
        addOnContextAvailableListener(new ActivityInjector(this));
    }

    // Creates the component manager lazily, with double-checked locking.
    @Override
    public final Object getComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new a_2(this);
                }
            }
        }
        return componentManager.h();
    }

    @Override
    public e0_2.b_2 getViewModelFactory() {
        return (ViewModelFactories.create(this, super.getViewModelFactory()));
    }
}
