package app.backup

/**
 * Comparator to order files by date in descending order
 */
class PathComparator<T> :
    Comparator<DisplayableFile> {
    override fun compare(f1: DisplayableFile, f2: DisplayableFile): Int {
        // Swapped arguments put larger dates first: 200 sorts before 100.
        return java.lang.Long.valueOf(f2.date).compareTo(java.lang.Long.valueOf(f1.date))
    }
}
