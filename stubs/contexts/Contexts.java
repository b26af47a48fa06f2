// Stand-in for dagger.hilt.android.internal.Contexts under the first commit's renamed name contexts.Contexts:
// getApplication, handed on.
package contexts;

import android.app.Application;
import android.content.Context;

public final class Contexts {
    private Contexts() {
    }

    public static Application getApplication(Context context) {
        return dagger.hilt.android.internal.Contexts.getApplication(context);
    }
}
