package app.backup

import b4.g0_2

/**
 * Comparator to order metadata entries in descending order
 */
class ModifiedTimeDescComparator<T> :
    Comparator<g0_2> {
    override fun compare(f1: g0_2, f2: g0_2): Int {
        return compareValues(f2.a(), f1.a())
    }
}
