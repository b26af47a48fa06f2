package app.logging

/** Logs a debug message through the app's logger. */
fun logDebug(message: String) = Logs.log(message)
