/*
 * Base service that lazily creates its component manager under a lock and injects the web server
 * service's dependencies once, on creation.
 */
package app.connection.state;

import android.app.Service;

import com.dradedex.mrga.feature.web.WebServerService;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseWebService extends Service implements qe.b_2 {
    public volatile ServiceComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object h() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager =
                        new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injects before super.onCreate and only on the first call; the cast requires the concrete
        // instance to be a WebServerService.
        if (!injected) {
            injected = true;
            ((WebServiceInjector) generatedComponent()).inject((WebServerService) this);
        }
        super.onCreate();
    }
}
