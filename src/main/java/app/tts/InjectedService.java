/*
 * Base of TtsService that builds its Hilt component manager lazily and injects the service once,
 * in onCreate, before Service.onCreate runs; the cast there requires the concrete class to be a
 * TtsService.
 */
package app.tts;

import android.app.Service;

import com.dradedex.mrga.feature.tts.TtsService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectedService extends Service implements GeneratedComponentManager {

    /**
     * volatile lets the double-checked creation in generatedComponent publish a fully built
     * manager to other threads.
     */
    public volatile ServiceComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Set before injecting, so a second onCreate on the same instance does not inject again.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Lazily create the component manager with double-checked locking
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        if (!injected) {
            injected = true;
            ((TtsServiceInjector) generatedComponent()).inject((TtsService) this);
        }

        super.onCreate();
    }
}
