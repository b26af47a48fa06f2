package app.dispatch

import app.feed.create.CategoryListItem
import app.tags.TagListItem
import com.dradedex.mrga.store.entities.CategoryEntity
import com.dradedex.mrga.store.entities.TagEntity
import io.reactivex.rxjava3.functions.Function

/**
 * The rows of the category and tag pickers made from the stored entities (ActionDispatcher's
 * CategoriesViewModel and TagsViewModel cases). A row starts unselected; the selection already shown and
 * the caller's preselection are applied to it afterwards.
 */
object ItemMappers {
    @JvmField
    val categoryItems: Function<Any, CategoryListItem> = Function { CategoryListItem(it as CategoryEntity, false) }

    @JvmField
    val tagItems: Function<Any, TagListItem> = Function { TagListItem(it as TagEntity, false) }
}
