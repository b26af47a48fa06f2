package tts

/**
 * The holder of the app's error-logging extensions: R8 inlined their bodies into the callers
 * (the `ErrorLoggingConsumer`/`ErrorConsumer` cases), which only touch [TtsEngine] itself.
 */
object TtsEngine
