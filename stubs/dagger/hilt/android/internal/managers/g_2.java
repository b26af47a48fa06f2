// Stand-in for dagger.hilt.android.internal.managers.ServiceComponentManager (final) under the first commit's
// renamed name dagger.hilt.android.internal.managers.g_2: wraps one; h = generatedComponent.
package dagger.hilt.android.internal.managers;

import android.app.Service;

public final class g_2 {
    private final ServiceComponentManager manager;

    public g_2(Service service) {
        this.manager = new ServiceComponentManager(service);
    }

    public Object h() {
        return manager.generatedComponent();
    }
}
