@file:JvmName("SystemUi")

package feature.view.widgets

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/** Hides the status bar (and the navigation bar unless [keepNavigation]) of the window that shows [view]. */
fun hideSystemUi(activity: Activity, view: View?, keepNavigation: Boolean) {
    val controller = WindowCompat.getInsetsController(activity.window, view ?: activity.window.decorView)
    controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    controller.hide(
        if (keepNavigation) WindowInsetsCompat.Type.statusBars() else WindowInsetsCompat.Type.systemBars()
    )
}

/** Shows the system bars of the window that shows [view] again. */
fun showSystemUi(activity: Activity, view: View?) {
    val controller = WindowCompat.getInsetsController(activity.window, view ?: activity.window.decorView)
    controller.show(WindowInsetsCompat.Type.systemBars())
}

fun showToast(context: Context, messageRes: Int) = UiUtils.showToast(context, messageRes)

fun showToast(context: Context, message: CharSequence) = UiUtils.showToast(context, message)
