/*
 * Persists a feed's current subscribed flag for one category by calling subscribe or unsubscribe
 * on the view model's mapping DAO with the category and feed ids.
 */
package app.subscriptions

import categories.CategoryAndFeeds
import com.dradedex.mrga.feature.subscriptions.manage.ManageSubscriptionsViewModel

suspend fun updateFeedCoroutine(
    feedEntry: CategoryAndFeeds.CategoryFeed,
    parent: ManageSubscriptionsViewModel,
    categoryEntry: CategoryAndFeeds
) {
    if (feedEntry.subscribed) {
        parent.feedCategoryMappingDao.subscribe(categoryEntry.id, feedEntry.id)
    } else {
        parent.feedCategoryMappingDao.unsubscribe(categoryEntry.id, feedEntry.id)
    }
}
