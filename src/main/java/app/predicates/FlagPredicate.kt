package app.predicates

/**
 * Lets events pass while a setting is on (for example "mark as read on scroll"). [kind] says which setting it
 * stands for; the value is fixed when the stream is built.
 */
class FlagPredicate(val flag: Boolean, val kind: Int) :
    io.reactivex.functions.Predicate<Any>, io.reactivex.rxjava3.functions.Predicate<Any> {
    override fun test(value: Any): Boolean = flag
}
