package app.backup

import com.dropbox.core.v2.files.Metadata

/**
 * Comparator to order metadata entries in descending order
 */
class ModifiedTimeComparator<T> :
    Comparator<Metadata> {
    override fun compare(f1: Metadata, f2: Metadata): Int {
        // Descending by name: arguments are swapped, so "b" sorts before "a".
        return compareValues(f2.name, f1.name)
    }
}
