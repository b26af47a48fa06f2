/*
 * Base activity that lazily builds one ActivityComponentManager and injects itself through a
 * listener registered in its constructor. It also routes the default ViewModel factory through
 * ViewModelFactories.
 */
package feed.medium.assist;

import androidx.lifecycle.ViewModelProvider;

import component.ComponentProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.ui.sheet.BaseActivity;

import viewmodel.ViewModelFactories;

public abstract class MediumAssistBaseActivity extends BaseActivity implements ComponentProvider {
    /**
     * volatile lets the double-checked read see a fully built manager that another thread has set.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * MediumAssistContextListener reads and sets this so that injection runs once per instance.
     */
    public boolean injected = false;

    public MediumAssistBaseActivity() {
        addOnContextAvailableListener(new MediumAssistContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking so the component manager is created only once.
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
        // The superclass factory is passed in, so ViewModelFactories also receives the stock
        // factory.
        return ViewModelFactories.activityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
