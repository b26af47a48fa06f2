/*
 * Provides Hilt dependency injection to an activity. The constructor registers a listener that
 * injects once a context is available. The component manager behind generatedComponent is created
 * on first use. View models get Hilt's default factory. The listener and generatedComponent share
 * the injected flag and the manager through the activity instance.
 */
package feature.webview.hooks;

import androidx.lifecycle.ViewModelProvider;

import app.ui.sheet.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class BaseHiltActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Volatile so that the double-checked creation in generatedComponent hands other threads a
     * fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * WebViewContextListener sets this before it injects, so a repeated context-available callback
     * does not inject twice.
     */
    public boolean injected = false;

    public BaseHiltActivity() {
        addOnContextAvailableListener(new WebViewContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Checked once without the lock and again inside it, so several first callers at the same
        // moment still create only one manager.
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
        // The superclass factory is passed to Hilt as the fallback for view model creation.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
