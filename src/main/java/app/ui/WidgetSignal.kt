package app.ui

/** The signing signature the key-store check last read; cleared when the app goes to the background. */
object WidgetSignal {
    @JvmField
    var signature: String? = null
}
