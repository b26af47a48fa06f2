package com.dradedex.mrga.feature.newfeed.opml;

import androidx.lifecycle.ViewModel;

import app.blockfilter.CategoryDao;
import app.blockfilter.FeedCategoryMappingDao;
import dao.FeedDao;

import k3.f_2;

import s9.c_2;

import wf.i_2;

import ye.b_2;

public final class OpmlImportViewModel extends ViewModel {
    public final FeedDao feedDao;
    public final CategoryDao categoryDao;
    public final FeedCategoryMappingDao feedCategoryMappingDao;
    public final b_2 disposables;
    public final c_2<i_2<Object>> importState;

    public OpmlImportViewModel(
        FeedDao feedDao,
        CategoryDao categoryDao,
        FeedCategoryMappingDao feedCategoryMappingDao
    ) {
        f_2.e(feedDao, "feedDao");
        f_2.e(categoryDao, "categoryDao");
        f_2.e(feedCategoryMappingDao, "feedCategoryMappingDao");
        this.feedDao = feedDao;
        this.categoryDao = categoryDao;
        this.feedCategoryMappingDao = feedCategoryMappingDao;
        this.disposables = new b_2(0);
        this.importState = new c_2<>();
    }
}
