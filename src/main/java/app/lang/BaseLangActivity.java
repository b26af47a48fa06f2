/*
 * Base activity that connects an activity to a Hilt activity component. The constructor registers
 * an ActivityInjector; when a context first becomes available, it calls generatedComponent and
 * injects into the activity. The component manager is built on first use and reused after that.
 * View models come from the Hilt activity factory, which wraps the default factory.
 */
package app.lang;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.ui.sheet.BaseActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class BaseLangActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * Marked volatile so that a thread reading it as non-null outside the lock sees a fully built
     * manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Written only by ActivityInjector, so that injection runs once per activity.
     */
    public boolean injected = false;

    public BaseLangActivity() {
        addOnContextAvailableListener(new ActivityInjector(this));
    }

    // Creates the component manager lazily, with double-checked locking.
    @Override
    public final Object generatedComponent() {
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
        return (DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory()));
    }
}
