/*
 * Gives the Wikipedia screen its Hilt activity component and view-model factory. The constructor
 * registers an injector that runs once a context is available. That injector calls
 * generatedComponent, which lazily creates a single ActivityComponentManager under double-checked
 * locking and returns its component. The injected flag keeps injection to a single run.
 */
package app.wikipedia.inject;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import app.ui.sheet.BaseActivity;

/**
 * The abstract class for WikipediaActivity that is implemented by all relevant derivatives
 */
public abstract class HiltWikipediaActivity extends BaseActivity implements GeneratedComponentManager<Object> {

    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager another thread
     * has fully published.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected  = false;

    public HiltWikipediaActivity() {
        addOnContextAvailableListener(new WikipediaActivityInjector(this));
    }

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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
