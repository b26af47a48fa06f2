// Stand-in for androidx.core.content.res.ResourcesCompat under the first commit's renamed name
// res.ResourcesCompat: getFont, handed on.
package res;

import android.content.Context;
import android.graphics.Typeface;

public final class ResourcesCompat {
    private ResourcesCompat() {
    }

    public static Typeface getFont(Context context, int id) {
        return androidx.core.content.res.ResourcesCompat.getFont(context, id);
    }
}
