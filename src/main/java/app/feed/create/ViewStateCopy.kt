package app.feed.create

import com.dradedex.mrga.feature.newfeed.create.CategoriesViewModel

/** The categories screen's state with the named values replaced (the other version's data-class copy, for CategoryFeedFetcher). */
fun CategoriesViewModel.ViewState.copy(
    categories: List<CategoryListItem> = this.categories,
    isSaveEnabled: Boolean = this.isSaveEnabled,
    saveSuccess: Boolean = this.saveSuccess,
): CategoriesViewModel.ViewState = CategoriesViewModel.ViewState(categories, isSaveEnabled, saveSuccess)
