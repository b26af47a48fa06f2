package analytics

import app.feed.create.CategoryListItem
import app.tags.TagListItem
import com.dradedex.mrga.feature.newfeed.create.CategoriesViewModel
import com.dradedex.mrga.feature.tag.TagsViewModel
import io.reactivex.rxjava3.functions.Function

/**
 * Marks the rows of the category and tag pickers (ActionDispatcher's CategoriesViewModel and TagsViewModel
 * cases) as selected: a row stays selected when it was selected in the list already shown ([selectedIds]);
 * on the first load, when the view model shows no list yet, the caller's [preSelectedIds] are selected.
 */
class PreselectionMapper(
    private val selectedIds: List<Long>,
    private val viewModel: Any,
    private val preSelectedIds: LongArray,
) : Function<Any, Any> {

    private val firstLoad: Boolean
        get() = when (viewModel) {
            is CategoriesViewModel -> viewModel.categoryItems == null
            is TagsViewModel -> viewModel.tagItems == null
            else -> false
        }

    private fun isSelected(id: Long) = id in selectedIds || (firstLoad && id in preSelectedIds)

    override fun apply(item: Any): Any = when (item) {
        is CategoryListItem -> CategoryListItem(item.category, isSelected(item.category.id))
        is TagListItem -> TagListItem(item.tag, isSelected(item.tag.id))
        else -> item
    }
}
