package com.dradedex.mrga.feature.subscriptions.recommendations.feed;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dradedex.mrga.store.entities.CategoryEntity;
import com.dradedex.plenary.R;
import com.google.android.material.appbar.MaterialToolbar;

import app.belberia.BelbeRiaAdapter;
import app.belberia.BelbeRiaClickHandler;
import app.belberia.BelbeRiaObserver;
import app.belberia.DisplayText;
import app.belberia.InjectableActivity;
import app.binding.SearchBinding;
import app.ui.ApiUrls;
import links.LinkManagerFactory;

/**
 * The recommended feeds of one category of the app's catalogue: each feed with a subscribe
 * toggle and a preview link, and a last row that suggests a feed for the category. Started with the
 * category as the extra "category"; the toolbar shows it with the number of its feeds subscribed.
 */
public final class BelbeRiaActivity extends InjectableActivity {
    /** The request code of this screen when it is started for a result. */
    public static final int REQUEST_CODE = 1031;

    /** Where a suggestion for the category goes (the category's name is appended). */
    public String baseUrl = ApiUrls.getBACKEND_URL() + "suggest_feed?category=";

    public SharedPreferences preferences;
    public LinkManagerFactory linkManagerFactory;
    public SearchBinding binding;
    public CategoryEntity category;
    public ListAdapter feedsAdapter;
    public ListAdapter suggestionsAdapter;
    private BelbeRiaViewModel viewModel;

    public BelbeRiaViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(BelbeRiaViewModel.class);
        }
        return viewModel;
    }

    /** The preferences that switch the list animations (injected; the defaults before that). */
    public SharedPreferences preferences() {
        return preferences != null ? preferences : getPrefs();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommended_feeds);
        binding = new SearchBinding((CoordinatorLayout) findViewById(R.id.coordinatorLayout),
                (RecyclerView) findViewById(R.id.rvFeeds), null, (MaterialToolbar) findViewById(R.id.toolbar), 0);
        category = getIntent().getParcelableExtra("category");
        if (category == null) {
            finish();
            return;
        }
        binding.toolbar.setTitle(category.name);
        binding.toolbar.setNavigationOnClickListener(new app.saved.list.ClickListener(this));

        BelbeRiaAdapter adapter = new BelbeRiaAdapter(preferences());
        feedsAdapter = adapter;
        SuggestionsAdapter suggestions = new SuggestionsAdapter(new BelbeRiaClickHandler(this, 2));
        suggestionsAdapter = suggestions;
        binding.rvFeeds.setLayoutManager(new LinearLayoutManager(this));
        binding.rvFeeds.setAdapter(new ConcatAdapter(adapter, suggestions));

        // A click on a feed opens its preview; a click on its toggle subscribes or unsubscribes it.
        disposables.add(adapter.clicks.subscribe(new BelbeRiaClickHandler(this, 1)));
        disposables.add(adapter.previewClicks.subscribe(new BelbeRiaClickHandler(this, 0)));

        BelbeRiaViewModel model = getViewModel();
        model.getState().observe(this, new BelbeRiaObserver(this, 0));
        model.getCount().observe(this, new BelbeRiaObserver(this, 1));
        model.load(category.id);
    }

    /** The one-row list below the feeds that invites a suggestion. */
    static final class SuggestionsAdapter extends ListAdapter<DisplayText, SuggestionsAdapter.Holder> {
        private final BelbeRiaClickHandler clicks;

        SuggestionsAdapter(BelbeRiaClickHandler clicks) {
            super(new DiffUtil.ItemCallback<DisplayText>() {
                @Override
                public boolean areItemsTheSame(@NonNull DisplayText a, @NonNull DisplayText b) {
                    return a.equals(b);
                }

                @Override
                public boolean areContentsTheSame(@NonNull DisplayText a, @NonNull DisplayText b) {
                    return a.equals(b);
                }
            });
            this.clicks = clicks;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(android.view.LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_1, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            DisplayText text = getItem(position);
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(text.text);
            holder.itemView.setOnClickListener(v -> clicks.accept((Object) text));
        }

        static final class Holder extends RecyclerView.ViewHolder {
            Holder(View view) {
                super(view);
            }
        }
    }
}
