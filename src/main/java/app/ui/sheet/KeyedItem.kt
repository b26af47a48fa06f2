package app.ui.sheet

/**
 * [Keyed] for Kotlin items that give their key as a property; Java code still asks for it with `key()`.
 */
interface KeyedItem {
    val key: Any

    fun key(): Any = key
}
