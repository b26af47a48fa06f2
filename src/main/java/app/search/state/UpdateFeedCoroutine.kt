/*
 * Mirrors a DefaultFeeds item's subscription state: subscribed adds a category-to-feed mapping
 * through the view model's DAO, otherwise removes it.
 */
package app.search.state

import com.dradedex.mrga.feature.searchfeeds.SearchFeedsViewModel

suspend fun updateFeed(
    it: DefaultFeeds,
    viewModel: SearchFeedsViewModel
) {
    if (it.feed.isSubscribed) {
        viewModel.feedCategoryMappingDao.addMapping(
            it.categoryId,
            it.feed.id
        )
    } else {
        viewModel.feedCategoryMappingDao.removeMapping(
            it.categoryId,
            it.feed.id
        )
    }
}
