package app.layout

import android.content.res.Resources
import app.ui.getSpanCount as spanCountOf

/** Layout values that depend on the screen. */
object LayoutUtils {
    /** The number of columns of the article grid on this screen. */
    @JvmStatic
    fun getSpanCount(resources: Resources): Int = resources.spanCountOf()
}
