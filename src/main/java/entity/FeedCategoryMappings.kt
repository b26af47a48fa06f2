package entity

/**
 * A feed's place in a category chosen on the categories screen (CategoryFeedFetcher names its arguments after an
 * older form of the table): the feed is subscribed in that category, which is not a default one. The older
 * table's flags (a recent update, unread items in the portal) have no column here.
 */
fun FeedCategoryMappingEntity(
    recentlyUpdated: Boolean,
    categoryId: Long,
    feedId: Long,
    hasUnreadItemsInPortal: Boolean,
    vararg none: Unit,
): FeedCategoryMappingEntity = FeedCategoryMappingEntity(feedId, categoryId, true, false)
