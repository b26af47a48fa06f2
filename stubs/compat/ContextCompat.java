// Stand-in for androidx.core.content.ContextCompat under the first commit's renamed name compat.ContextCompat:
// its lock, its drawable loader (Api21Impl.getDrawable) and getColor, each handed on.
package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class ContextCompat {
    /** The lock that ContextCompat takes around its lookups (its own is private). */
    public static final Object lock = new Object();

    private ContextCompat() {
    }

    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }

    public static final class DrawableLoader {
        private DrawableLoader() {
        }

        public static Drawable getDrawable(Context context, int id) {
            return androidx.core.content.ContextCompat.getDrawable(context, id);
        }
    }
}
