package app.ui;

import android.app.PendingIntent;
import android.os.Build;

/** PendingIntent flags for the notifications, with the mutability flag that Android 12 and newer require. */
public final class PendingIntentFlags {
    /** Updates an existing intent; mutable, so the system may fill it in. */
    public static final int mutableFlags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
            ? PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT;
    /** Updates an existing intent; immutable. */
    public static final int updateCurrentFlags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
            ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT;

    private PendingIntentFlags() {
    }
}
