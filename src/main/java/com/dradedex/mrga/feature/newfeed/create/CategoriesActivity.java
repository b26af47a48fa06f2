package com.dradedex.mrga.feature.newfeed.create;

import io.reactivex.rxjava3.functions.Consumer;

import android.os.Bundle;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dradedex.plenary.R;

import app.ui.ViewUtilsKt;

import app.articles.ErrorConsumer;

import app.feed.create.CategoriesBaseActivity;
import app.feed.create.CategoriesConsumer;
import app.feed.create.CategoriesLoadObserver;
import app.feed.create.CategoryListAdapter;
import app.feed.create.FeedResult;
import feedcreate.QueryResultConsumer;

import functions.CategoryFunctions;
import functions.CategoryLoader;
import functions.QueryFilter;

import kotlin.jvm.internal.Reflection;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import listeners.SaveClickListener;

import app.observers.LiveDataObserver;

import pg.h_2;

import app.ui.sheet.BaseActivity;

import app.ui2.NavigationClickListener;

public final class CategoriesActivity extends CategoriesBaseActivity implements BaseActivity.Callbacks {
    public static final int DEFAULT_CODE;
    public CategoryListAdapter adapter;
    public final Lazy viewModel;

    static {
        DEFAULT_CODE = 0;
    }

    public CategoriesActivity() {
        DefaultFactoryProvider factoryProvider = new DefaultFactoryProvider(this);
        viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(CategoriesViewModel.class), new ViewModelStoreProvider(this), factoryProvider);
    }

    public final CategoriesViewModel getViewModel() {
        return (CategoriesViewModel) viewModel.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categories);

        ((MaterialToolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new NavigationClickListener(this));

        FeedResult feedResult = (FeedResult) getIntent().getParcelableExtra("FEED_RESULT");
        long[] preSelectedCategoryIds = getIntent().getLongArrayExtra("PRE_SELECTED_CATEGORY_IDS");
        if (preSelectedCategoryIds == null) {
            preSelectedCategoryIds = new long[0];
        }

        CategoryListAdapter categoryListAdapter = adapter = new CategoryListAdapter(getDependencies());
        Consumer<Throwable> onError = io.reactivex.rxjava3.internal.functions.Functions.e;
        io.reactivex.rxjava3.functions.Action onComplete = io.reactivex.rxjava3.internal.functions.Functions.c;
        Consumer<Object> onSubscribe = io.reactivex.rxjava3.internal.functions.Functions.d;
        io.reactivex.rxjava3.kotlin.DisposableKt.plusAssign(disposables,
                categoryListAdapter.selectionChanges.x(new CategoriesConsumer(this, 0), onError, onComplete, onSubscribe));

        RecyclerView rvCategories = (RecyclerView) findViewById(R.id.rvCategories);
        rvCategories.setAdapter(adapter);

        FloatingActionButton btnAddNewCategory = (FloatingActionButton) findViewById(R.id.btnAddNewCategory);
        io.reactivex.rxjava3.kotlin.DisposableKt.plusAssign(disposables,
                new com.jakewharton.rxbinding4.view.ViewClickObservable(btnAddNewCategory).A(400L, TimeUnit.MILLISECONDS).t(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                        .x(new CategoriesConsumer(this, 1), onError, onComplete, onSubscribe));

        SearchView svCategories = (SearchView) findViewById(R.id.svCategories);
        // Filters the loaded categories by the typed query, or restores the full list for a blank query
        final class SearchQueryHandler extends Lambda implements Function1 {
            public SearchQueryHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object input) {
                String query = (String) input;
                CategoriesActivity activity = CategoriesActivity.this;
                int i = CategoriesActivity.DEFAULT_CODE;
                CategoriesViewModel model = activity.getViewModel();
                List categories = model.categories;
                if (categories != null) {
                    if (!h_2.t(query)) {
                        io.reactivex.rxjava3.kotlin.DisposableKt.plusAssign(model.disposables,
                                new if_.v_2<>(categories).p(CategoryFunctions.MAPPER).n(new QueryFilter(query, 3)).C()
                                        .j(io.reactivex.rxjava3.schedulers.Schedulers.c).f(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).g(new QueryResultConsumer(model, 0)));
                    } else {
                        s9.b_2<CategoriesViewModel.ViewState> viewState = model.viewState;
                        Object value = viewState.D();
                        viewState.e(CategoriesViewModel.ViewState.copy((CategoriesViewModel.ViewState) value, categories,
                                false, false, 6));
                    }
                }
                return Unit.INSTANCE;
            }
        }
        io.reactivex.rxjava3.kotlin.DisposableKt.plusAssign(disposables, ViewUtilsKt.onQueryTextChanged(svCategories, new SearchQueryHandler()));

        io.reactivex.rxjava3.kotlin.DisposableKt.plusAssign(disposables, getViewModel().viewState.x(new CategoriesConsumer(this, 2), onError, onComplete, onSubscribe));

        getViewModel().statusMessage.observe(this, new LiveDataObserver(this));

        ((MaterialButton) findViewById(R.id.btnSave)).setOnClickListener(new SaveClickListener(feedResult, this));

        CategoriesViewModel model = getViewModel();
        io.reactivex.rxjava3.disposables.CompositeDisposable modelDisposables = model.disposables;
        io.reactivex.rxjava3.core.Flowable allCategories = model.categoryDao.observeAll();
        CategoryLoader loader = new CategoryLoader(model, preSelectedCategoryIds);
        int bufferSize = io.reactivex.rxjava3.core.Flowable.j;
        io.reactivex.rxjava3.kotlin.DisposableKt.plusAssign(modelDisposables, allCategories.g(loader, false, bufferSize, bufferSize).n(io.reactivex.rxjava3.schedulers.Schedulers.c).j(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .k(new CategoriesLoadObserver(model, 0), ErrorConsumer.DEFAULT, onComplete, io.reactivex.rxjava3.internal.operators.flowable.FlowableInternalHelper.RequestMax.INSTANCE));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.c();
    }
}
