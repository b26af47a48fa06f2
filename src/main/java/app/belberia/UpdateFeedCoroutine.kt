package app.belberia

import com.dradedex.mrga.feature.subscriptions.recommendations.feed.BelbeRiaViewModel
import categories.CategoryAndFeeds

/**
 * add true links the feed to categoryFeed.categoryId; false unlinks it.
 */
private suspend fun updateFeed(categoryFeed: CategoryAndFeeds.CategoryFeed, viewModel: BelbeRiaViewModel, feedId: Long) {
    return when(categoryFeed.add) {
        true -> viewModel.feedCategoryMappingDao.addFeed(feedId, categoryFeed.categoryId)
        false -> viewModel.feedCategoryMappingDao.removeFeed(feedId, categoryFeed.categoryId)
    }
}

/**
 * The coroutine of a subscribe toggle on the recommended feeds: adds the feed to the category or
 * removes it from there, then reloads the category's feeds so the list shows the new state.
 */
suspend fun updateSubscription(categoryFeed: CategoryAndFeeds.CategoryFeed, viewModel: BelbeRiaViewModel, categoryId: Long) {
    updateFeed(categoryFeed, viewModel, categoryFeed.id)
    // Runs only after the update returns, and reloads the categoryId argument, not
    // categoryFeed.categoryId.
    viewModel.load(categoryId)
}
