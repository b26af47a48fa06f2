package app.articles

/** Positions of the article list. */
object VisibleItems {
    /** The positions from [start] to [end], both included; empty when [end] < [start]. */
    data class Range(val start: Int, val end: Int) {
        val isEmpty: Boolean get() = end < start
        fun positions(): List<Int> = if (isEmpty) emptyList() else (start..end).toList()
    }
}
