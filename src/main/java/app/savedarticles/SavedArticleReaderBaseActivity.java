/*
 * Base reader activity that builds its component manager lazily and registers an injector at
 * construction, so dependencies are injected once a context exists. generatedComponent uses
 * double-checked locking on componentLock, and the manager field is volatile, so concurrent
 * callers share one manager. The default ViewModel factory is wrapped through ViewModelFactories
 * together with this activity.
 */
package app.savedarticles;

import androidx.lifecycle.ViewModelProvider;

import app.ui.sheet.BaseActivity;

import components.ComponentProvider;

import viewmodels.ViewModelFactories;

public abstract class SavedArticleReaderBaseActivity extends BaseActivity implements ComponentProvider {
    public final Object componentLock = new Object();
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public boolean injected = false;

    public SavedArticleReaderBaseActivity() {
        // Registered in the constructor so the listener is in place before the context becomes
        // available.
        addOnContextAvailableListener(new ReaderActivityInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second null check inside the lock stops a thread that waited on the lock
                // from building another manager.
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
