package callbacks

import android.util.Log

/** Error consumers shared by the screens' streams. */
object ErrorHandlers {
    /** Logs the error of a stream that has no other way to report it. */
    @JvmField
    val logError: io.reactivex.functions.Consumer<Throwable> =
        io.reactivex.functions.Consumer { error -> Log.e("Plenary", "Stream failed", error) }
}
