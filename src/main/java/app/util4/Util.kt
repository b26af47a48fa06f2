package app.util4

import android.content.res.Resources
import android.util.TypedValue
import kotlin.math.roundToInt

/** Converts density-independent pixels to pixels of the device's screen. */
fun dipToPx(dip: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, Resources.getSystem().displayMetrics)

fun dpToPx(dp: Float): Float = dipToPx(dp)

fun dipToPxInt(dip: Int): Int = dipToPx(dip.toFloat()).roundToInt()
