package headers

import stickyheader.StickyHeaderProvider

/** Gives the sticky-header layout managers the rows of a list. */
interface ItemsProvider : StickyHeaderProvider {
    fun getItems(): List<*>

    override fun getAdapterData(): List<*> = getItems()
}
