/*
 * Formats a time in seconds as minutes and two-digit seconds, truncating any fraction; 125.7f
 * gives "2:05".
 */
package player.fade;

import android.annotation.SuppressLint;

public final class TimeFormatter {

    @SuppressLint("DefaultLocale")
    public static final String formatTime(float timeS) {
        int minutes = (int) (timeS / 60);
        int seconds = (int) (timeS % 60);
        return String.format("%d:%02d", minutes, seconds);
    }
}
