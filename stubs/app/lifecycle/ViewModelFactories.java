// Stand-in for dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories under the first commit's renamed
// name app.lifecycle.ViewModelFactories: create = getActivityFactory (as an e0_2.b_2 where the caller returns one).
package app.lifecycle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.e0_2;

public final class ViewModelFactories {
    private ViewModelFactories() {
    }

    public static e0_2.b_2 create(ComponentActivity activity,
            ViewModelProvider.Factory delegateFactory) {
        return oe.a_2.a(activity, delegateFactory);
    }
}
