// Stand-in for dagger.hilt.android.internal.managers.ActivityRetainedComponentManager (not public) under the first
// commit's renamed name dagger.hilt.android.internal.managers.c_2: d_2 = its retained lifecycle (Hilt's final
// RetainedLifecycleImpl, wrapped, each call handed on).
package dagger.hilt.android.internal.managers;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.lifecycle.RetainedLifecycle;

public final class c_2 {
    private c_2() {
    }

    public static final class d_2 implements ActivityRetainedLifecycle, le.a_2 {
        private final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

        @Override
        public void addOnClearedListener(RetainedLifecycle.OnClearedListener listener) {
            lifecycle.addOnClearedListener(listener);
        }

        @Override
        public void removeOnClearedListener(RetainedLifecycle.OnClearedListener listener) {
            lifecycle.removeOnClearedListener(listener);
        }

        public void dispatchOnCleared() {
            lifecycle.dispatchOnCleared();
        }
    }
}
