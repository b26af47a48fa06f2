// Stand-in for androidx.core.content.ContextCompat under the first commit's renamed name b0.a_2: b = getColor,
// c = getSystemService, d = startForegroundService; b_2.b = getDrawable (its Api21Impl).
package b0;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public final class a_2 {
    private a_2() {
    }

    public static int b(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    public static <T> T c(Context context, Class<T> serviceClass) {
        return ContextCompat.getSystemService(context, serviceClass);
    }

    public static void d(Context context, Intent intent) {
        ContextCompat.startForegroundService(context, intent);
    }

    public static final class b_2 {
        private b_2() {
        }

        public static Drawable b(Context context, int id) {
            return ContextCompat.getDrawable(context, id);
        }
    }
}
