/*
 * Base for WebSettingsActivity that sets up Hilt injection. The constructor registers a
 * WebSettingsContextListener, which injects once a context exists. generatedComponent builds the
 * component manager on first use. The superclass's view-model factory is wrapped by Hilt's
 * DefaultViewModelFactories.
 */
package websettings;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import app.ui.sheet.BaseActivity;

public abstract class WebSettingsBaseActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public WebSettingsBaseActivity() {
        // injection runs once the activity has a context
        addOnContextAvailableListener(new WebSettingsContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock with the volatile field means racing threads
        // still create a single manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
