package app.functions

/** Converters of stored settings. */
object Converters {
    /** The stored default filter of the article lists ("0" all, "1" unread, "2" favorites) as a tab index. */
    @JvmField
    val filterIndex = io.reactivex.rxjava3.functions.Function<String, Int> { value -> value.toIntOrNull() ?: 1 }
}
