/*
 * Base class for the tags screen that owns its Hilt component and registers injection in its
 * constructor, so injection runs once a context is available. The view model factory wraps the
 * superclass default with Hilt's activity factory.
 */
package managetags.ui;

import androidx.lifecycle.ViewModelProvider;

import app.ui.sheet.BaseActivity;

public abstract class ManageTagsBaseActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentLock;
    public boolean injected;

    public ManageTagsBaseActivity() {
        this.componentLock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new ManageTagsActivityInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        // Uses double-checked locking: the volatile field lets the fast path skip the lock, and
        // the second null check inside the lock stops two threads from each creating a manager.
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
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
