/*
 * Links a feed to the categories marked selected in the view model's state, and writes freshly
 * loaded category lists back into that state. Both paths read viewState.value with !!, so the
 * state must already hold a value before either runs.
 */
package app.feed.create

import io.reactivex.functions.BiConsumer as Callback
import io.reactivex.functions.Function
import com.dradedex.mrga.feature.newfeed.create.CategoriesViewModel
import entity.FeedCategoryMappingEntity

class CategoryFeedFetcher(private val viewModel: CategoriesViewModel) : Function<Long, Any?>, Callback<List<CategoryListItem>, Throwable> {
    override fun apply(feedId: Long): Any? {
        // Only rows flagged selected become mappings; with none selected, insert receives an empty
        // array.
        val selectedCategories = viewModel.viewState.value!!.categories.filter { it.selected }
        val newMappings = selectedCategories.map {
            FeedCategoryMappingEntity(
                recentlyUpdated = true,
                categoryId = it.entity.id,
                feedId = feedId,
                hasUnreadItemsInPortal = false
            )
        }
        return viewModel.feedCategoryMappingDao.insert(*newMappings.toTypedArray())
    }

    override fun accept(categories: List<CategoryListItem>?, error: Throwable?) {
        // Only a successful load replaces the listed categories
        if (error == null) {
            // The state is copied so only its categories change; a null list arriving without an
            // error throws here.
            val categoriesNew = viewModel.viewState.value!!.copy(categories = categories!!)
            viewModel.viewState.accept(categoriesNew)
        }
    }
}
