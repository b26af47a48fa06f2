package com.dradedex.mrga.feature.editfeed;

import androidx.lifecycle.ViewModel;

import com.dradedex.mrga.store.entities.CategoryEntity;
import com.jakewharton.rxrelay3.BehaviorRelay;
import com.jakewharton.rxrelay3.PublishRelay;

import java.util.ArrayList;
import java.util.List;

import app.blockfilter.CategoryDao;
import app.blockfilter.CategoryDao2;
import app.blockfilter.FeedCategoryMappingDao;
import editfeed.FeedAndCategoriesLambda;
import entity.FeedCategoryMappingEntity;
import entity.FeedEntity;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.Pair;

/**
 * State of the edit-feed screen: the feed being edited, the categories it is subscribed in, and an event
 * when saving (false) or deleting (true) has finished.
 */
public final class EditFeedViewModel extends ViewModel {
    public final CategoryDao2 feedsRepository;
    public final CategoryDao categoryDao;
    public final FeedCategoryMappingDao feedCategoryMappingDao;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final BehaviorRelay<FeedEntity> feedViewState = BehaviorRelay.create();
    public final BehaviorRelay<List<CategoryEntity>> categoriesViewState = BehaviorRelay.create();
    public final PublishRelay<Boolean> finishedEvent = PublishRelay.create();

    public EditFeedViewModel(CategoryDao2 feedsRepository, CategoryDao categoryDao,
                             FeedCategoryMappingDao feedCategoryMappingDao) {
        this.feedsRepository = feedsRepository;
        this.categoryDao = categoryDao;
        this.feedCategoryMappingDao = feedCategoryMappingDao;
    }

    /** Loads the feed and the categories it is subscribed in into the view states. */
    public void loadFeed(long feedId) {
        Single<List<CategoryEntity>> categories = Single.fromCallable(() -> {
            List<Long> ids = new ArrayList<>();
            for (FeedCategoryMappingEntity mapping : feedCategoryMappingDao.getByFeedId(feedId)) {
                if (mapping.subscribed) {
                    ids.add(mapping.categoryId);
                }
            }
            return ids;
        }).flatMap(categoryDao::getCategoriesByIds);
        FeedAndCategoriesLambda onLoaded = new FeedAndCategoriesLambda(this);
        disposables.add(Single.zip(feedsRepository.observeById(feedId), categories, Pair::new)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onLoaded::invoke, error -> { }));
    }

    @Override
    public void onCleared() {
        disposables.dispose();
    }
}
