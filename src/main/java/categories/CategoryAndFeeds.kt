package categories

import com.dradedex.mrga.store.entities.SourceType
import entity.FeedEntity

/**
 * A category of the subscriptions screen with its feeds, each marked subscribed or not (the rows that are
 * listed, searched, exported to OPML and toggled there). The storage layer reads the category-feed join into
 * [CategoryFeed] rows too.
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
        @JvmField val categoryId: Long = 0L,
        @JvmField val description: String? = null,
        @JvmField val iconUrl: String? = null,
        @JvmField val hasNotifications: Boolean = false,
        @JvmField val type: SourceType? = null,
        /** A feed the user hasn't subscribed to in this category can't be edited from here. */
        @JvmField val editableOnlyWhenSubscribed: Boolean = false,
        @JvmField val feed: FeedEntity? = null,
    ) {
        /** A row of the category-feed join: [feed] in the category [categoryId], subscribed there or not. */
        constructor(categoryId: Long, feed: FeedEntity, subscribed: Boolean) : this(
            feed.id, feed.name, feed.url, subscribed, categoryId, feed.description, feed.iconUrl,
            feed.isNotifEnabled, feed.feedType, false, feed
        )

        /** Whether the search text [query] is in the feed's name, address or description (case ignored). */
        fun matches(query: CharSequence): Boolean =
            name.contains(query, true) || url.contains(query, true) || (description?.contains(query, true) ?: false)
    }

    companion object {
        /**
         * Java callers' form of [copy]: a bit of [defaults] set keeps that field of [source]
         * (1 the id, 2 the name, 4 the feeds).
         */
        @JvmStatic
        fun copy(source: CategoryAndFeeds, id: Long, name: String?, feeds: List<CategoryFeed>?, defaults: Int): CategoryAndFeeds =
            CategoryAndFeeds(
                if (defaults and 1 != 0) source.id else id,
                if (defaults and 2 != 0 || name == null) source.name else name,
                if (defaults and 4 != 0 || feeds == null) source.feeds else feeds,
            )
    }
}
