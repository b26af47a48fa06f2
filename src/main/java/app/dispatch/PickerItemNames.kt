package app.dispatch

import app.feed.create.CategoryListItem
import app.tags.TagListItem
import com.dradedex.mrga.store.entities.CategoryEntity
import com.dradedex.mrga.store.entities.TagEntity

// The names under which the pickers' list mergers (ActionDispatcher) read the category and tag rows.

val CategoryListItem.isSelected: Boolean
    get() = selected

val CategoryListItem.category: CategoryEntity
    get() = entity

val TagListItem.isSelected: Boolean
    get() = selected

val TagListItem.tag: TagEntity
    get() = entity
