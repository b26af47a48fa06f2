// Stand-in for dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory under the
// first commit's renamed name w0.d_2: a = provideContext(module).
package w0;

import android.content.Context;

import dagger.internal.Preconditions;

public final class d_2 {
    private d_2() {
    }

    public static Context a(pe.a_2 module) {
        return Preconditions.checkNotNullFromProvides(module.a);
    }
}
