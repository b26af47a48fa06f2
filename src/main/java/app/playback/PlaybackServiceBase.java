package app.playback;

import android.app.Service;

import com.dradedex.mrga.feature.main.FeedMediaService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of {@link FeedMediaService}: creates the service's component and has it inject the service
 * ({@link ServiceInjector}) before the service's own {@code onCreate}.
 */
public abstract class PlaybackServiceBase extends Service implements GeneratedComponentManager<Object> {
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
            ((ServiceInjector) generatedComponent()).inject((FeedMediaService) this);
        }
        super.onCreate();
    }
}
