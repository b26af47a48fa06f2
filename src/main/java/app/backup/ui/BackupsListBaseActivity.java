/*
 * Base activity for the backups list that builds its Hilt activity component only when first asked
 * for it, guarded by a lock. On creation it registers BackupsListInjector2, which injects the
 * activity once its context exists. View models come from Hilt's activity factory, which wraps the
 * default one.
 */
package app.backup.ui;

import androidx.lifecycle.ViewModelProvider;

import app.ui.sheet.BaseActivity;

import components.ComponentProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import viewmodels.ViewModelFactories;

public abstract class BackupsListBaseActivity extends BaseActivity implements ComponentProvider {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected;

    public BackupsListBaseActivity() {
        injected = false;
        addOnContextAvailableListener(new BackupsListInjector2(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field: at most one ActivityComponentManager is
        // created, even under concurrent first calls.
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
        return ViewModelFactories.forActivity(this, super.getDefaultViewModelProviderFactory());
    }
}
