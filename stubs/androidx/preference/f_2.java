// Stand-in for androidx.preference.PreferenceManager under the first commit's renamed name androidx.preference.f_2:
// b = the name of the default shared preferences (the package name + "_preferences", as PreferenceManager's own
// private getDefaultSharedPreferencesName makes it).
package androidx.preference;

import android.content.Context;

public final class f_2 {
    private f_2() {
    }

    public static String b(Context context) {
        return context.getPackageName() + "_preferences";
    }
}
