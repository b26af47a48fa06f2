/*
 * Lazily builds and caches a Hilt activity component and wraps the default view-model factory with
 * Hilt's. The constructor registers a ReaderInjector, so that once a context is available the
 * component is created and used to inject the reader activity.
 */
package app.reader;

import androidx.lifecycle.ViewModelProvider;

import app.ui.sheet.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableReaderActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock;
    /**
     * Set by ReaderInjector so injection happens only once per instance.
     */
    public boolean injected;

    public InjectableReaderActivity() {
        this.componentLock = new Object();
        this.injected = false;
        ReaderInjector injector = new ReaderInjector(this);
        addOnContextAvailableListener(injector);
    }

    @Override
    public final Object generatedComponent() {
        Object component;
        // Double-checked locking. The volatile field lets the unlocked read see a fully built
        // manager, and the second check under the lock keeps two threads from each creating a
        // manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }

        component = this.componentManager.generatedComponent();
        return component;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
