package com.dradedex.mrga.feature.subscriptions.recommendations.categories;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradedex.mrga.store.entities.CategoryEntity;
import com.dradedex.plenary.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.jakewharton.rxrelay3.PublishRelay;

import app.observers.LiveDataObserver;
import app.ui.sheet.BaseActivity;
import app.ui.sheet.BaseAdapter;
import app.ui.sheet.BaseViewHolder;
import app.ui2.ChangeObserver;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The categories of the app's feed catalogue: a grid of the categories that hold recommended
 * feeds; a click opens the category's feeds (BelbeRiaActivity, through ChangeObserver).
 */
public final class RecommendedCategoriesActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public SharedPreferences preferences;
    public CategoriesAdapter adapter;

    public RecommendedCategoriesActivity() {
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((RecommendedCategoriesInjector) generatedComponent()).injectRecommendedCategoriesActivity(this);
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public RecommendedCategoriesViewModel getViewModel() {
        return new ViewModelProvider(this).get(RecommendedCategoriesViewModel.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommended_categories);
        ((MaterialToolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(v -> finish());
        adapter = new CategoriesAdapter(preferences != null ? preferences : getPrefs());
        RecyclerView categories = findViewById(R.id.rvCategories);
        categories.setLayoutManager(new GridLayoutManager(this, 2));
        categories.setAdapter(adapter);
        disposables.add(adapter.clicks.subscribe(new ChangeObserver(this)));
        getViewModel().getState().observe(this, new LiveDataObserver(this));
    }

    /** The grid of categories; a click on one is sent to {@link #clicks}. */
    public static final class CategoriesAdapter extends BaseAdapter<CategoryEntity, CategoriesAdapter.Holder> {
        public final PublishRelay<CategoryEntity> clicks = PublishRelay.create();

        public CategoriesAdapter(SharedPreferences prefs) {
            super(R.layout.item_recommended_category, true, R.anim.item_animation_fall_down, prefs);
        }

        @Override
        public BaseViewHolder<CategoryEntity> createViewHolder(View view) {
            return new Holder(view);
        }

        public final class Holder extends BaseViewHolder<CategoryEntity> {
            private final TextView name;

            Holder(View view) {
                super(view);
                name = view.findViewById(R.id.tvCategoryName);
                view.setOnClickListener(v -> {
                    int position = getBindingAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        clicks.accept(getCurrentList().get(position));
                    }
                });
            }

            @Override
            public void bind(CategoryEntity category) {
                name.setText(category.name);
            }
        }
    }
}
