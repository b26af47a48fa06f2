package app.display

/** Screen dimensions. */
object Dimens {
    /** Density-independent pixels in pixels of the device's screen. */
    @JvmStatic
    fun dpToPx(dp: Float): Float = app.util4.dipToPx(dp)
}
