/*
 * Shows the categories a new feed can be filed under and lets the user search, select and add
 * categories, then hands saving to SaveClickListener with the FEED_RESULT passed in the intent.
 * The activity wires its views to a CategoriesViewModel created lazily through ViewModelLazy.
 * Selection changes, the add button, search text and the view state are subscribed in onCreate
 * into the activity's disposables, which onDestroy clears. The category load is subscribed into
 * the model's own disposables, and the model's categories list, which the search handler reads, is
 * filled only once that load delivers. A blank search writes the model's viewState relay directly,
 * and the activity observes that relay.
 */
package com.dradedex.mrga.feature.newfeed.create;

import af.f_2;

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
import app.dispatch.QueryFilter;

import hg.v_2;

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

public final class CategoriesActivity extends CategoriesBaseActivity implements BaseActivity.Callbacks, app.click.ClickTarget {
    public static final int DEFAULT_CODE;
    public CategoryListAdapter adapter;
    /**
     * Created on the first getValue() and scoped to this activity's ViewModelStore, so the same
     * CategoriesViewModel is returned across configuration changes.
     */
    public final Lazy viewModel;

    static {
        DEFAULT_CODE = 0;
    }

    public CategoriesActivity() {
        DefaultFactoryProvider factoryProvider = new DefaultFactoryProvider(this);
        // Neither Function0 wrapper nor the creation-extras reference is invoked here;
        // ViewModelLazy calls them only when getValue() first runs.
        viewModel = new ViewModelLazy<>(v_2.a(CategoriesViewModel.class), new ViewModelStoreProvider(this), factoryProvider, this::getDefaultViewModelCreationExtras);
    }

    public final CategoriesViewModel getViewModel() {
        // The cast is needed because the field is a raw Lazy.
        return (CategoriesViewModel) viewModel.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categories);

        ((MaterialToolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new NavigationClickListener(this));

        // Null when the extra is absent; it is passed unchanged to SaveClickListener.
        FeedResult feedResult = (FeedResult) getIntent().getParcelableExtra("FEED_RESULT");
        long[] preSelectedCategoryIds = getIntent().getLongArrayExtra("PRE_SELECTED_CATEGORY_IDS");
        // A missing extra becomes an empty array, so CategoryLoader always receives a non-null
        // array of ids.
        if (preSelectedCategoryIds == null) {
            preSelectedCategoryIds = new long[0];
        }

        // The field must be assigned before the RecyclerView is given it below.
        CategoryListAdapter categoryListAdapter = adapter = new CategoryListAdapter(getDependencies());
        io.reactivex.rxjava3.functions.Consumer<Throwable> onError = cf.a_2.e;
        io.reactivex.rxjava3.functions.Action onComplete = cf.a_2.c;
        io.reactivex.rxjava3.functions.Consumer<Object> onSubscribe = cf.a_2.d;
        // Each subscription made in onCreate is handed over with the activity's disposables, so
        // the clear in onDestroy ends it.
        sf.a_2.g(disposables,
                categoryListAdapter.selectionChanges.x(new CategoriesConsumer(this, 0), onError, onComplete, onSubscribe));

        RecyclerView rvCategories = (RecyclerView) findViewById(R.id.rvCategories);
        rvCategories.setAdapter(adapter);

        FloatingActionButton btnAddNewCategory = (FloatingActionButton) findViewById(R.id.btnAddNewCategory);
        // Clicks on the add button go through the 400 ms call before reaching CategoriesConsumer
        // with 1.
        sf.a_2.g(disposables,
                new q9.a_2(btnAddNewCategory).A(400L, TimeUnit.MILLISECONDS).t(xe.a_2.a())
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
                // categories is null until the load has delivered, so typing before then changes
                // nothing.
                if (categories != null) {
                    if (!h_2.t(query)) {
                        // The filter subscription is tied to model.disposables, so it ends with
                        // the model in onCleared, not with this activity.
                        sf.a_2.g(model.disposables,
                                new if_.v_2<>(categories).p(CategoryFunctions.MAPPER).n(new QueryFilter(query, 3)).C()
                                        .j(tf.a_2.c).f(xe.a_2.a()).g(new QueryResultConsumer(model, 0)));
                    } else {
                        // Mask 6 sets bits 2 and 4, so isSaveEnabled and saveSuccess are kept from
                        // the current state and only the list is replaced by the full loaded
                        // categories.
                        com.jakewharton.rxrelay3.BehaviorRelay<CategoriesViewModel.ViewState> viewState = model.viewState;
                        Object value = viewState.getValue();
                        viewState.accept(CategoriesViewModel.ViewState.copy((CategoriesViewModel.ViewState) value, categories,
                                false, false, 6));
                    }
                }
                return Unit.INSTANCE;
            }
        }
        // The handler runs once for each change of the search text.
        sf.a_2.g(disposables, ViewUtilsKt.onQueryTextChanged(svCategories, new SearchQueryHandler()));

        // A BehaviorRelay replays its latest value to new subscribers, so the first render gets at
        // least the model's seeded empty state.
        sf.a_2.g(disposables, new ve.l_2<CategoriesViewModel.ViewState>(getViewModel().viewState).x(new CategoriesConsumer(this, 2), onError, onComplete, onSubscribe));

        // LiveData delivers to this lifecycle owner only while it is active and drops the observer
        // when the activity is destroyed.
        getViewModel().statusMessage.observe(this, new LiveDataObserver(this));

        ((MaterialButton) findViewById(R.id.btnSave)).setOnClickListener(new SaveClickListener(feedResult, this));

        // The load is started on every onCreate, but its subscription lives in model.disposables,
        // so onDestroy does not end it.
        CategoriesViewModel model = getViewModel();
        io.reactivex.rxjava3.disposables.CompositeDisposable modelDisposables = model.disposables;
        ve.e_2 allCategories = new ve.e_2<>(model.categoryDao.observeAll());
        CategoryLoader loader = new CategoryLoader(model, preSelectedCategoryIds);
        int bufferSize = ve.e_2.j;
        // The same bufferSize value is passed for both size arguments; results reach
        // CategoriesLoadObserver with 0, and errors go to ErrorConsumer.DEFAULT.
        sf.a_2.g(modelDisposables, allCategories.g(loader, false, bufferSize, bufferSize).n(tf.a_2.c).j(xe.a_2.a())
                .k(new CategoriesLoadObserver(model, 0), ErrorConsumer.DEFAULT, onComplete, gf.o_2.INSTANCE));
    }

    /** The add-category dialog's save button (its ClickDispatcher): the typed name is stored as a new category. */
    @Override
    public void onClicked(Object clicked) {
        android.app.Dialog dialog = (android.app.Dialog) clicked;
        android.widget.EditText name = dialog.findViewById(R.id.etCategoryName);
        // A blank entry reaches addCategory as an empty string after trim.
        getViewModel().addCategory(String.valueOf(name.getText()).trim());
        // The dialog is dismissed only after the name has been read from its EditText.
        dialog.dismiss();
    }

    /** The preferences that the category list reads its look from. */
    public final android.content.SharedPreferences getDependencies() {
        return getPrefs();
    }

    /** Closes the screen once the feed is saved in its categories (the result is set by then). */
    public final void finishAfterCreate() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear() disposes only this activity's subscriptions and leaves the composite reusable;
        // the model's subscriptions stay alive.
        disposables.clear();
    }
}
