// Stand-in for androidx.core.content.res.ResourcesCompat under the first commit's renamed name c0.e_2:
// a = getFont.
package c0;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

public final class e_2 {
    private e_2() {
    }

    public static Typeface a(Context context, int id) {
        return ResourcesCompat.getFont(context, id);
    }
}
