package categories

import com.dradedex.mrga.store.entities.SourceType

/**
 * A category of the subscriptions screen with its feeds, each marked subscribed or not (the rows that are
 * listed, exported to OPML and toggled there).
 */
data class CategoryAndFeeds(
    @JvmField val id: Long,
    @JvmField val name: String,
    @JvmField val feeds: List<CategoryFeed>,
) {
    data class CategoryFeed @JvmOverloads constructor(
        @JvmField val id: Long,
        @JvmField val name: String,
        @JvmField val url: String,
        @JvmField var subscribed: Boolean,
        // What the recommended-feed and feed-search lists also show of a feed; a feed of the
        // subscriptions screen leaves them at their defaults.
        @JvmField val categoryId: Long = 0L,
        @JvmField val domain: String? = null,
        @JvmField val iconUrl: String? = null,
        @JvmField val description: String? = null,
        @JvmField val feedType: SourceType = SourceType.Blog,
    ) {
        /** Whether the row of the feed was clicked last (the recommended feeds' toggle flips it). */
        @JvmField var selected: Boolean = false

        /** Whether the feed is (to be) subscribed: the state a toggle asks for. */
        val isSubscribed: Boolean get() = subscribed

        /** Whether a toggle adds the feed to its category: it is not subscribed there yet (else it removes it). */
        val add: Boolean get() = !subscribed

        /** Whether the feed's name, url, domain or description holds the query (ignoring case). */
        fun matches(query: CharSequence): Boolean =
            name.contains(query, true) || url.contains(query, true) ||
                (domain?.contains(query, true) ?: false) || (description?.contains(query, true) ?: false)
    }

    companion object {
        /** Data-class copy for Java callers: bit 0 of mask keeps id, bit 1 keeps name, bit 2 keeps feeds. */
        @JvmStatic
        fun copy(source: CategoryAndFeeds, id: Long, name: String?, feeds: List<CategoryFeed>?, mask: Int): CategoryAndFeeds =
            CategoryAndFeeds(
                if (mask and 1 != 0) source.id else id,
                if (mask and 2 != 0 || name == null) source.name else name,
                if (mask and 4 != 0 || feeds == null) source.feeds else feeds,
            )
    }
}
