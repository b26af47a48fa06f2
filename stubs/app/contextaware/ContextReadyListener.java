// Stand-in for androidx.activity.contextaware.OnContextAvailableListener under the first commit's renamed name
// app.contextaware.ContextReadyListener: onContextReady = onContextAvailable.
package app.contextaware;

import android.content.Context;

public interface ContextReadyListener extends androidx.activity.contextaware.OnContextAvailableListener {
    void onContextReady(Context context);

    @Override
    default void onContextAvailable(Context context) {
        onContextReady(context);
    }
}
