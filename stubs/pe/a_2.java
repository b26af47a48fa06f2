// Stand-in for dagger.hilt.android.internal.modules.ApplicationContextModule (final) under the first commit's
// renamed name pe.a_2: a = the application context that the module provides.
package pe;

import android.content.Context;

public final class a_2 {
    public final Context a;

    public a_2(Context context) {
        this.a = context;
    }
}
