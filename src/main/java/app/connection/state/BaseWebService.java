package app.connection.state;

import android.app.Service;

import com.dradedex.mrga.feature.web.WebServerService;

public abstract class BaseWebService extends Service implements qe.b_2 {
    public volatile dagger.hilt.android.internal.managers.g_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object h() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager =
                        new dagger.hilt.android.internal.managers.g_2(this);
                }
            }
        }
        return componentManager.h();
    }

    @Override
    public void onCreate() {
        if (!injected) {
            injected = true;
            ((WebServiceInjector) h()).inject((WebServerService) this);
        }
        super.onCreate();
    }
}
