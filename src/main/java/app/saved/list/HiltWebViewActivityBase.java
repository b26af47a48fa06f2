/*
 * Base activity that owns a lazily created Hilt ActivityComponentManager. At construction it
 * registers ActivityInjectListener, which uses this class's injected flag to inject
 * SavedArticleWebViewActivity once its context is available.
 */
package app.saved.list;

import androidx.lifecycle.ViewModelProvider;

import app.ui.sheet.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltWebViewActivityBase extends BaseActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public HiltWebViewActivityBase() {
        // Registering in the constructor makes the listener fire when androidx dispatches context
        // availability, before injected fields are needed.
        addOnContextAvailableListener(new ActivityInjectListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // This uses double-checked locking, with the volatile field and componentManagerLock, so
        // concurrent callers share one manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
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
