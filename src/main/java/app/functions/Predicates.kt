package app.functions

/** Predicates of the article list's streams. */
object Predicates {
    /** Lets a new selection of positions pass unless it is empty: an empty selection is handled by closing the bar. */
    @JvmField
    val selectionChanged = io.reactivex.rxjava3.functions.Predicate<List<Int>> { positions -> positions.isNotEmpty() }
}
