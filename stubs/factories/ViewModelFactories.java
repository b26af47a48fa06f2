// Stand-in for dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories under the first commit's renamed
// name factories.ViewModelFactories: forActivity = getActivityFactory, handed on.
package factories;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class ViewModelFactories {
    private ViewModelFactories() {
    }

    public static ViewModelProvider.Factory forActivity(ComponentActivity activity,
            ViewModelProvider.Factory delegateFactory) {
        return DefaultViewModelFactories.getActivityFactory(activity, delegateFactory);
    }
}
