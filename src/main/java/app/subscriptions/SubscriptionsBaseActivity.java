/*
 * Base for the subscriptions screen that owns its Hilt component: the constructor registers a
 * SubscriptionsActivityListener to inject members once the context exists, generatedComponent
 * builds the ActivityComponentManager on first use, and the view model factory is wrapped by
 * Hilt's activity factory.
 */
package app.subscriptions;

import androidx.lifecycle.ViewModelProvider;

import app.ui.sheet.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class SubscriptionsBaseActivity extends BaseActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;

    public final Object lock = new Object();

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The volatile field and the second null check inside the lock keep a single manager even
        // if two threads race on first use.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        Object generatedComponent = this.componentManager.generatedComponent();
        return generatedComponent;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public SubscriptionsBaseActivity() {
        addOnContextAvailableListener(new SubscriptionsActivityListener(this));
    }
}
