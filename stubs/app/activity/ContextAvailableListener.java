// Stand-in for androidx.activity.contextaware.OnContextAvailableListener under the first commit's renamed name
// app.activity.ContextAvailableListener: injectActivity = onContextAvailable.
package app.activity;

import android.content.Context;

public interface ContextAvailableListener extends androidx.activity.contextaware.OnContextAvailableListener {
    void injectActivity(Context context);

    @Override
    default void onContextAvailable(Context context) {
        injectActivity(context);
    }
}
