/*
 * Base for NorreLorActivity that sets up Hilt injection. The constructor registers a
 * NorreLorContextListener to inject once a context exists. h() builds the component manager on
 * first use, and the default view-model factory is wrapped by Hilt's DefaultViewModelFactories.
 */
package app.norrelor;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

import app.ui.sheet.BaseActivity;

public abstract class NorreLorBaseActivity extends BaseActivity implements qe.b_2 {
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public NorreLorBaseActivity() {
        // injection runs once the activity has a context
        addOnContextAvailableListener(new NorreLorContextListener(this));
    }

    @Override
    public final Object h() {
        // Double-checked locking: the volatile field and componentLock make racing threads still
        // create only one manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return this.componentManager.h();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
