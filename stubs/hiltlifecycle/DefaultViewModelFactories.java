// Stand-in for dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories under the first commit's renamed
// name hiltlifecycle.DefaultViewModelFactories: getActivityFactory, handed on.
package hiltlifecycle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

public final class DefaultViewModelFactories {
    private DefaultViewModelFactories() {
    }

    public static ViewModelProvider.Factory getActivityFactory(ComponentActivity activity,
            ViewModelProvider.Factory delegateFactory) {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
                .getActivityFactory(activity, delegateFactory);
    }
}
