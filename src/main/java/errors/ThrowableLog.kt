package errors

import app.logging.Logs

/** Logs an error that the caller recovers from, with its stack trace, to the app's log. */
fun Throwable.log() {
    Logs.logger.e(this)
}
