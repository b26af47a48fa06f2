/*
 * Holds the category screen's state outside the activity: the loaded rows in categories, an
 * immutable ViewState published through a BehaviorRelay, and an Integer status message in
 * LiveData. The relay is seeded in the constructor, so getValue() is non-null for every later
 * copy. Adding a category and the loads the activity starts subscribe into disposables, which
 * onCleared disposes. ViewState is replaced, never mutated: copy and the masked constructor build
 * a new state, using a bit mask to keep or default each of its three fields.
 */
package com.dradedex.mrga.feature.newfeed.create;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.blockfilter.CategoryDao;
import app.blockfilter.FeedCategoryMappingDao;
import dao.FeedDao;

import app.feed.create.CategoryListItem;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class CategoriesViewModel extends ViewModel {
    public String lastQuery;
    /**
     * Null until the load delivers; getCategoryItems, the activity's search handler and
     * updateSaveEnabled all treat null as nothing loaded yet.
     */
    public List<CategoryListItem> categories;
    public final CategoryDao categoryDao;
    public final FeedDao feedDao;
    public final FeedCategoryMappingDao feedCategoryMappingDao;
    public final CompositeDisposable disposables;
    /**
     * The single source of screen state; each update accepts a whole new ViewState.
     */
    public final com.jakewharton.rxrelay3.BehaviorRelay<ViewState> viewState;
    public final MutableLiveData<Integer> statusMessage;

    public CategoriesViewModel(
        CategoryDao categoryDao,
        FeedDao feedDao,
        FeedCategoryMappingDao feedCategoryMappingDao
    ) {
        Intrinsics.checkNotNullParameter(categoryDao, "categoryDao");
        Intrinsics.checkNotNullParameter(feedDao, "feedDao");
        Intrinsics.checkNotNullParameter(feedCategoryMappingDao, "feedCategoryMappingDao");
        this.categoryDao = categoryDao;
        this.feedDao = feedDao;
        this.feedCategoryMappingDao = feedCategoryMappingDao;
        this.disposables = new CompositeDisposable();
        this.viewState = com.jakewharton.rxrelay3.BehaviorRelay.create();
        this.statusMessage = new MutableLiveData<>();
        // Mask 7 sets all three bits, so the seed is an empty list with isSaveEnabled and
        // saveSuccess both false.
        this.viewState.accept(new ViewState(null, false, false, 7));
    }

    /**
     * Stores a new category with this name after the others (ActionDispatcher's kind 17 counts them and inserts it,
     * or keeps the one of that name); the list shows it as the categories change, and statusMessage says which it was.
     */
    public final void addCategory(String name) {
        // The count query is subscribed on the io scheduler and its mapped result is delivered on
        // the main thread to CategoriesLoadObserver with 1; errors are dropped by the empty
        // lambda.
        this.disposables.add(this.categoryDao.observeCategoryCount()
                .map(new app.dispatch.ActionDispatcher(this, name))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new app.feed.create.CategoriesLoadObserver(this, 1), error -> { }));
    }

    /** The rows of the list now shown, or null before the categories are loaded. */
    public final List<CategoryListItem> getCategoryItems() {
        return this.categories;
    }

    @Override
    public void onCleared() {
        // After dispose(), the composite also disposes anything added to it later.
        this.disposables.dispose();
    }

    // Saving is enabled once at least one category is selected
    public final void updateSaveEnabled() {
        List<CategoryListItem> categories = this.categories;
        // Before the load, nothing is emitted, so the save state keeps its previous value.
        if (categories != null) {
            com.jakewharton.rxrelay3.BehaviorRelay<ViewState> viewState = this.viewState;
            Object value = viewState.getValue();
            // The relay was seeded in the constructor, so this check passes.
            Intrinsics.checkNotNullExpressionValue(value, "viewState.value");
            ViewState state = (ViewState) value;
            boolean anySelected;
            if (!categories.isEmpty()) {
                Iterator<CategoryListItem> iterator = categories.iterator();

                // The loop stops at the first selected row; for rows [unselected, selected], the
                // first is skipped and anySelected becomes true on the second, while an empty list
                // gives false.
                while (true) {
                    if (iterator.hasNext()) {
                        if (!iterator.next().selected) {
                            continue;
                        }

                        anySelected = true;
                        break;
                    }

                    anySelected = false;
                    break;
                }
            } else {
                anySelected = false;
            }

            // Mask 5 sets bits 1 and 4, so the list and saveSuccess are kept from the current
            // state and only isSaveEnabled takes anySelected.
            viewState.accept(ViewState.copy(state, null, anySelected, false, 5));
        }

    }

    /**
     * An immutable snapshot of the screen; equals and hashCode compare by value, so two states
     * with equal fields are equal.
     */
    public static final class ViewState {
        public final List<CategoryListItem> categories;
        public final boolean isSaveEnabled;
        public final boolean saveSuccess;

        public ViewState() {
            this(null, false, false, 7);
        }

        public ViewState(List<CategoryListItem> categories, boolean isSaveEnabled, boolean saveSuccess) {
            this.categories = categories;
            this.isSaveEnabled = isSaveEnabled;
            this.saveSuccess = saveSuccess;
        }

        // Each set bit of the mask replaces the matching argument with its default value
        public ViewState(List categories, boolean isSaveEnabled, boolean saveSuccess, int mask) {
            // With bit 1 set, the categories argument is ignored and an empty list is used
            // instead.
            if ((mask & 1) != 0) {
                categories = kotlin.collections.CollectionsKt.emptyList();
            }
            // With bit 1 clear, a null list is rejected here.
            Intrinsics.checkNotNullParameter(categories, "categories");
            boolean saveEnabledValue = (mask & 2) != 0 ? false : isSaveEnabled;
            boolean saveSuccessValue = (mask & 4) != 0 ? false : saveSuccess;
            this.categories = categories;
            this.isSaveEnabled = saveEnabledValue;
            this.saveSuccess = saveSuccessValue;
        }

        // Each set bit of the mask keeps the matching value of the given state
        public static ViewState copy(ViewState state, List categories, boolean isSaveEnabled, boolean saveSuccess, int mask) {
            // For example, copy(state, list, true, false, 6) takes list and true as given and
            // keeps state.saveSuccess.
            if ((mask & 1) != 0) {
                categories = state.categories;
            }
            boolean saveEnabledValue = (mask & 2) != 0 ? state.isSaveEnabled : isSaveEnabled;
            boolean saveSuccessValue = (mask & 4) != 0 ? state.saveSuccess : saveSuccess;
            // With bit 1 clear, the list passed in must be non-null.
            Intrinsics.checkNotNullParameter(categories, "categories");
            return new ViewState(categories, saveEnabledValue, saveSuccessValue);
        }

        /** {@link #copy} under the name the other version's callers use (CategoryCreatedObserver). */
        public static ViewState copy$default(ViewState state, List categories, boolean isSaveEnabled, boolean saveSuccess, int mask) {
            return copy(state, categories, isSaveEnabled, saveSuccess, mask);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ViewState)) {
                return false;
            }
            ViewState other = (ViewState) o;
            // areEqual treats two null lists as equal instead of throwing.
            if (!Intrinsics.areEqual(categories, other.categories)) {
                return false;
            }
            if (isSaveEnabled != other.isSaveEnabled) {
                return false;
            }
            return saveSuccess == other.saveSuccess;
        }

        @Override
        public int hashCode() {
            // Each boolean counts as 1 or 0; an empty list (hash 1) with save enabled and no
            // success gives (1*31+1)*31+0 = 992.
            int result = categories.hashCode() * 31;
            int saveEnabledHash = isSaveEnabled ? 1 : 0;
            int combined = (result + (saveEnabledHash != 0 ? 1 : saveEnabledHash)) * 31;
            int saveSuccessHash = saveSuccess ? 1 : 0;
            return combined + (saveSuccessHash == 0 ? saveSuccessHash : 1);
        }

        @Override
        public String toString() {
            return "ViewState(categories=" + this.categories + ", isSaveEnabled=" + this.isSaveEnabled + ", saveSuccess=" + this.saveSuccess + ')';
        }
    }
}
