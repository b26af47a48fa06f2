package ui;

import android.content.res.Resources;

/** Sizes the widgets draw with, in pixels of the device's screen. */
public final class Dimens {
    private Dimens() {
    }

    /** The corner radius of article images (and of the initials drawn in their place): 8dp. */
    public static final int imageInsetPx = Math.round(8 * Resources.getSystem().getDisplayMetrics().density);
}
