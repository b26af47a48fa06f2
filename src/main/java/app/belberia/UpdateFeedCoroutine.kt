package app.belberia

import com.dradedex.mrga.feature.subscriptions.recommendations.feed.BelbeRiaViewModel
import model.CategoryAndFeeds

private suspend fun updateFeed(categoryFeed: CategoryAndFeeds.CategoryFeed, viewModel: BelbeRiaViewModel, feedId: Long) {
    return when(categoryFeed.add) {
        true -> viewModel.feedCategoryMappingDao.addFeed(feedId, categoryFeed.categoryId)
        false -> viewModel.feedCategoryMappingDao.removeFeed(feedId, categoryFeed.categoryId)
    }
}
