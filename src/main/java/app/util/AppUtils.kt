package app.util

import android.content.Context
import android.widget.Toast

/** Small helpers of the screens. */
object AppUtils {
    /** Shows a short toast. */
    @JvmStatic
    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
