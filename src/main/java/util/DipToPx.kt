package util

import android.content.Context
import android.util.TypedValue

/** Converts density-independent pixels to pixels on this context's screen. */
fun Context.dipToPx(dip: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, resources.displayMetrics)
