package com.dradedex.mrga.feature.newfeed.opml;

import androidx.lifecycle.ViewModel;

import app.blockfilter.CategoryDao;
import app.blockfilter.FeedCategoryMappingDao;
import dao.FeedDao;

import kotlin.jvm.internal.Intrinsics;


import kotlin.Result;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class OpmlImportViewModel extends ViewModel {
    public final FeedDao feedDao;
    public final CategoryDao categoryDao;
    public final FeedCategoryMappingDao feedCategoryMappingDao;
    public final CompositeDisposable disposables;
    public final c_2<Result<Object>> importState;

    public OpmlImportViewModel(
        FeedDao feedDao,
        CategoryDao categoryDao,
        FeedCategoryMappingDao feedCategoryMappingDao
    ) {
        Intrinsics.checkNotNullParameter(feedDao, "feedDao");
        Intrinsics.checkNotNullParameter(categoryDao, "categoryDao");
        Intrinsics.checkNotNullParameter(feedCategoryMappingDao, "feedCategoryMappingDao");
        this.feedDao = feedDao;
        this.categoryDao = categoryDao;
        this.feedCategoryMappingDao = feedCategoryMappingDao;
        this.disposables = new CompositeDisposable(0);
        this.importState = new c_2<>();
    }
}
