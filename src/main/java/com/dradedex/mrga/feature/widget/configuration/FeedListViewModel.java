package com.dradedex.mrga.feature.widget.configuration;

import androidx.lifecycle.ViewModel;

import com.dradedex.mrga.store.entities.CategoryEntity;

import java.util.List;

import app.blockfilter.CategoryDao;
import app.blockfilter.CategoryDao2;
import app.widget.configuration.FeedListItem;
import data.WidgetConfigurationStore;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * The source tab of the widget configuration: every category with its subscribed feeds, one of which
 * (or a category) the widget shows, the one stored in the widget's configuration marked as selected.
 */
public final class FeedListViewModel extends ViewModel {
    public final CategoryDao2 feedDao;
    public final CategoryDao categoryDao;
    public final WidgetConfigurationStore configurationStore;
    /** Where the categories that the list groups the feeds under come from. */
    public final Repository repository;
    public final CompositeDisposable disposables = new CompositeDisposable();
    /** What the list shows: {@link State.Loading}, then {@link State.Loaded} (an {@link Event.Loaded}). */
    @SuppressWarnings("rawtypes")
    public final s9.b_2 state = new s9.b_2<>();
    /** One-off events of the screen ({@link Event.Updated} once the choice is stored). */
    @SuppressWarnings("rawtypes")
    public final s9.c_2 events = new s9.c_2<>();

    public FeedListViewModel(CategoryDao2 feedDao, CategoryDao categoryDao, WidgetConfigurationStore configurationStore) {
        this.feedDao = feedDao;
        this.categoryDao = categoryDao;
        this.configurationStore = configurationStore;
        this.repository = new Repository(categoryDao);
    }

    /** The subscribed feeds of a category, in the form the widget list shows them. */
    public Single<List<app.widget.configuration.WidgetFeed>> feedsOf(CategoryEntity category) {
        return feedDao.observeDetails(category.id);
    }

    @Override
    protected void onCleared() {
        disposables.dispose();
    }

    /** The categories with subscribed feeds, in the user's order, under which the list groups the feeds. */
    public static final class Repository {
        public final CategoryDao categoryDao;

        public Repository(CategoryDao categoryDao) {
            this.categoryDao = categoryDao;
        }

        public Single<List<CategoryEntity>> getFeeds() {
            return categoryDao.observeCategoriesWithCounts();
        }
    }

    public abstract static class State {
        public static final class Loading extends State {
            public static final Loading INSTANCE = new Loading();

            private Loading() {
            }
        }

        public static class Loaded extends State {
            /** The categories and feeds, each category followed by its feeds. */
            public final List<FeedListItem> all;
            /** Whether the widget's configuration already names a feed or a category. */
            public final boolean isAnyItemSelected;

            public Loaded(List<FeedListItem> all, boolean isAnyItemSelected) {
                this.all = all;
                this.isAnyItemSelected = isAnyItemSelected;
            }
        }
    }

    public interface Event {
        /** The list is loaded: also the state the list shows. */
        final class Loaded extends State.Loaded implements Event {
            public Loaded(List<FeedListItem> feeds, boolean hasSelection) {
                super(feeds, hasSelection);
            }
        }

        /** The widget's source was stored. */
        final class Updated implements Event {
            public static final Updated INSTANCE = new Updated();

            private Updated() {
            }
        }
    }
}
