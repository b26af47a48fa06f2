package app.dispatch

import app.blockfilter.CategoryDao
import com.dradedex.mrga.feature.managecategories.ManageCategoriesViewModel
import com.dradedex.mrga.store.entities.CategoryEntity

/** The manage-categories screen's DAO, as the holder's delete step uses it (the constructor property is private). */
internal val ManageCategoriesViewModel.categoryDao: CategoryDao
    get() = daoOfCategories

/**
 * The category count the DAO has already read synchronously: the holder's OPML step runs on the io
 * scheduler and reads it as a Single's blocking result would give it.
 */
internal fun Int.blockingGet(): Int = this

/** Inserts [items] as one batch and gives their new row ids in order (the holder passes them spread). */
internal fun CategoryDao.insertAll(vararg items: CategoryEntity): List<Long> {
    @Suppress("UNCHECKED_CAST")
    return insertAll(items as Array<CategoryEntity>)
}
