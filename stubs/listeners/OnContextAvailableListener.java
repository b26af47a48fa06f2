// Stand-in for androidx.activity.contextaware.OnContextAvailableListener under the first commit's renamed name
// listeners.OnContextAvailableListener: inject = onContextAvailable.
package listeners;

import android.content.Context;

public interface OnContextAvailableListener extends androidx.activity.contextaware.OnContextAvailableListener {
    void inject(Context context);

    @Override
    default void onContextAvailable(Context context) {
        inject(context);
    }
}
