package app.addurl;

import android.app.Service;

import com.dradedex.mrga.feature.downloader.DownloaderService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/** Hilt base of the downloader service: injects it through {@link DownloaderEntryPoint} on create. */
public abstract class InjectableService extends Service implements GeneratedComponentManager<Object> {

    public volatile ServiceComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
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
            ((DownloaderEntryPoint) generatedComponent()).inject((DownloaderService) this);
        }
        super.onCreate();
    }
}
