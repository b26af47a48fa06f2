package display

import android.app.Activity
import android.graphics.drawable.Drawable

/** The background of an activity's window. */
object WindowBackground {
    /** Sets the window's background (for example to the theme's background colour as a page of a pager shows). */
    @JvmStatic
    fun set(activity: Activity, background: Drawable) {
        activity.window.setBackgroundDrawable(background)
    }
}
