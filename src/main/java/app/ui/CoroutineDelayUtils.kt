package app.ui

/** Pauses of coroutines (for example before the app restarts after a restore, so its toast can be read). */
object CoroutineDelayUtils {
    /** Suspends the coroutine for [millis] milliseconds. */
    suspend fun delay(millis: Long) {
        kotlinx.coroutines.delay(millis)
    }
}
