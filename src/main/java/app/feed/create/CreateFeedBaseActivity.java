/*
 * Base for the create-feed screen. It owns a lazily created ActivityComponentManager, and its
 * constructor registers a listener that performs injection once the context is available.
 * generatedComponent hands out that component. The default ViewModel factory is passed through
 * ViewModelFactories so view models are built from the same component.
 */
package app.feed.create;

import androidx.lifecycle.ViewModelProvider;
import components.ComponentProvider;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import app.ui.sheet.BaseActivity;
import viewmodel.ViewModelFactories;

public abstract class CreateFeedBaseActivity extends BaseActivity implements ComponentProvider {
    /**
     * Volatile so a thread skipping the lock still sees a fully constructed manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;

    public CreateFeedBaseActivity() {
        this.componentLock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new CreateFeedInjectionListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Checked again inside the lock, so concurrent first calls still create only one manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
