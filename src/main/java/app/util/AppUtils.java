package app.util;

import android.content.Context;

import feature.view.widgets.UiUtils;

/** Short messages to the user, under the names the settings and backup screens call: {@link UiUtils#showToast}. */
public final class AppUtils {
    private AppUtils() {
    }

    public static void toast(Context context, int messageRes) {
        UiUtils.showToast(context, messageRes);
    }

    public static void showToast(Context context, CharSequence message) {
        UiUtils.showToast(context, message);
    }
}
