package app.ui2;

import android.app.Activity;
import android.graphics.drawable.Drawable;

/** Window backgrounds of the screens. */
public final class Backgrounds {
    private Backgrounds() {
    }

    /** Paints [activity]'s window with [background] (the theme's background colour behind the pages). */
    public static void set(Activity activity, Drawable background) {
        activity.getWindow().setBackgroundDrawable(background);
    }
}
