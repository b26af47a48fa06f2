/*
 * Base activity that gives WidgetConfigurationFlipperActivity Hilt injection. Its constructor
 * registers WidgetFlipperInjectCallback, which injects once when the context becomes available,
 * early in the activity's creation. The activity component manager is built lazily under a lock,
 * and the default ViewModel factory is wrapped with Hilt's activity factory.
 */
package app.widget.configuration;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltWidgetFlipperActivity extends WidgetConfigurationActivity implements GeneratedComponentManager<Object> {

    /**
     * Volatile so that a manager created under componentLock is safely visible to threads that
     * test it without the lock.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Read and raised by WidgetFlipperInjectCallback, which keeps injection to one time per
     * instance.
     */
    public boolean injected = false;

    public HiltWidgetFlipperActivity() {
        // Registering in the constructor puts the listener in place before the context becomes
        // available, which happens before onCreate.
        addOnContextAvailableListener(new WidgetFlipperInjectCallback(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer test skips the lock once the manager exists, and the
        // inner test stops two threads each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.activity.ComponentActivity
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
