/*
 * Supplies Hilt injection for the Pinterest screen. Construction registers a
 * PinterestActivityInjector, generatedComponent builds one ActivityComponentManager lazily, and
 * the default ViewModel factory is the superclass factory passed through
 * ViewModelFactories.forActivity.
 */
package app.pinterest;

import androidx.lifecycle.ViewModelProvider;

import app.ui.sheet.BaseActivity;

import components.ComponentProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import factories.ViewModelFactories;

public abstract class HiltActivityBase extends BaseActivity implements ComponentProvider {

    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public HiltActivityBase() {
        addOnContextAvailableListener(new PinterestActivityInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the recheck inside componentLock stops two racing threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.forActivity(
                this, super.getDefaultViewModelProviderFactory());
    }

}
