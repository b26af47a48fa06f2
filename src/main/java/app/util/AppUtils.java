package app.util;

import android.content.Context;
import android.widget.Toast;

/** Small app-wide helpers: short messages to the user. */
public final class AppUtils {
    private AppUtils() {
    }

    /** Shows a short toast with the text of {@code messageRes}. */
    public static void toast(Context context, int messageRes) {
        Toast.makeText(context, messageRes, Toast.LENGTH_SHORT).show();
    }

    /** Shows a short toast with {@code message}. */
    public static void showToast(Context context, CharSequence message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** Shows a short toast with the text of {@code messageRes}. */
    public static void showToast(Context context, int messageRes) {
        Toast.makeText(context, messageRes, Toast.LENGTH_SHORT).show();
    }
}
