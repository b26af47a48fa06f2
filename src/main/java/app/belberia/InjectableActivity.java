/*
 * Base activity that sets up dependency injection. The constructor registers an ActivityInjector
 * so injection runs once the context is available. generatedComponent creates and caches one
 * ActivityComponentManager on first use, and the default view model factory is wrapped by
 * DefaultViewModelFactories.
 */
package app.belberia;

import androidx.lifecycle.ViewModelProvider;

import app.ui.sheet.BaseActivity;
import components.ComponentProvider;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import viewmodels.DefaultViewModelFactories;

public abstract class InjectableActivity extends BaseActivity implements ComponentProvider {

    /**
     * volatile makes the unlocked first read in generatedComponent see a fully built manager once
     * another thread has set it.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Set by ActivityInjector, so injection runs at most once per activity.
     */
    public boolean injected = false;


    public InjectableActivity() {
        super();
        addOnContextAvailableListener(new ActivityInjector(this));
    }

    // Creates the component manager lazily with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }



    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }


}
