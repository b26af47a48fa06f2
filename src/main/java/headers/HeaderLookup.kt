package headers

import stickyheader.StickyHeaderListener

/** Tells the sticky-header layout managers which rows of a list are headers. */
interface HeaderLookup : StickyHeaderListener {
    fun isHeader(position: Int): Boolean

    override fun isStickyHeader(position: Int): Boolean = isHeader(position)
}
