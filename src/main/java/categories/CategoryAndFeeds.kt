package categories

/**
 * A category of the subscriptions screen with its feeds, each marked subscribed or not (the rows that are
 * listed, exported to OPML and toggled there).
 */
data class CategoryAndFeeds(
    @JvmField val id: Long,
    @JvmField val name: String,
    @JvmField val feeds: List<CategoryFeed>,
) {
    data class CategoryFeed(
        @JvmField val id: Long,
        @JvmField val name: String,
        @JvmField val url: String,
        @JvmField var subscribed: Boolean,
    )
}
