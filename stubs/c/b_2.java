// Stand-in for androidx.activity.contextaware.OnContextAvailableListener under the first commit's renamed name
// c.b_2: a = onContextAvailable.
package c;

import android.content.Context;

public interface b_2 extends androidx.activity.contextaware.OnContextAvailableListener {
    void a(Context context);

    @Override
    default void onContextAvailable(Context context) {
        a(context);
    }
}
