/*
 * Holds the OPML import screen's data access objects, a CompositeDisposable, and importState, the
 * stream OpmlImportActivity subscribes to in onCreate. The constructor rejects null for any of the
 * three DAOs. importState is a PublishSubject and replays nothing, so a state emitted before the
 * activity subscribes, or while it is being recreated, never reaches it.
 */
package com.dradedex.mrga.feature.newfeed.opml;

import androidx.lifecycle.ViewModel;

import app.blockfilter.CategoryDao;
import app.blockfilter.FeedCategoryMappingDao;
import app.blockfilter.CategoryDao2;

import kotlin.jvm.internal.Intrinsics;


import core.FeedInfoState;
import io.reactivex.rxjava3.subjects.PublishSubject;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class OpmlImportViewModel extends ViewModel {
    public final CategoryDao2 feedDao;
    public final CategoryDao categoryDao;
    public final FeedCategoryMappingDao feedCategoryMappingDao;
    public final CompositeDisposable disposables;
    public final PublishSubject<FeedInfoState<Object>> importState;

    public OpmlImportViewModel(
        CategoryDao2 feedDao,
        CategoryDao categoryDao,
        FeedCategoryMappingDao feedCategoryMappingDao
    ) {
        Intrinsics.checkNotNullParameter(feedDao, "feedDao");
        Intrinsics.checkNotNullParameter(categoryDao, "categoryDao");
        Intrinsics.checkNotNullParameter(feedCategoryMappingDao, "feedCategoryMappingDao");
        this.feedDao = feedDao;
        this.categoryDao = categoryDao;
        this.feedCategoryMappingDao = feedCategoryMappingDao;
        this.disposables = new CompositeDisposable();
        this.importState = PublishSubject.create();
    }
}
