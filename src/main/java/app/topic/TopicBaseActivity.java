/*
 * Base for the topic screen. It lazily builds its Hilt activity component, and it triggers
 * injection through ContextReadyListener once the context is ready. It also routes default
 * ViewModel creation through Hilt's factory.
 */
package app.topic;

import androidx.lifecycle.ViewModelProvider;

import app.ui.sheet.BaseActivity;
import components.ComponentProvider;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import factories.ViewModelFactories;

public abstract class TopicBaseActivity extends BaseActivity implements ComponentProvider {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public TopicBaseActivity() {
        this.addOnContextAvailableListener(new ContextReadyListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the lock ensures only one manager is created.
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
        return ViewModelFactories.forActivity(this, super.getDefaultViewModelProviderFactory());
    }
}
