/*
 * Gives SyncService a lazily built Hilt service component and hands the service to it once on
 * creation. generatedComponent creates the ServiceComponentManager on first use. onCreate then
 * passes this instance to the component's onSyncRequested before the platform's onCreate runs.
 */
package app.evsato;

import android.app.Service;

import com.dradedex.mrga.sync.SyncService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class SyncServiceBase extends Service implements GeneratedComponentManager {
    public volatile ServiceComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field builds the manager only once, even when
        // several threads ask for the component.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag stops a second onCreate on the same instance from calling onSyncRequested
        // again.
        if (!injected) {
            injected = true;
            // The component must implement SyncListener, and this object must be a SyncService, or
            // the casts throw.
            SyncListener injector = (SyncListener) generatedComponent();
            injector.onSyncRequested((SyncService) this);
        }
        super.onCreate();
    }
}
