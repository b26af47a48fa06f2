package com.dradedex.mrga.feature.singlefeed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.dradedex.mrga.feature.feed.articles.ArticleFeedType;
import com.dradedex.plenary.R;

import app.articles.ArticleListFragment;
import entity.FeedEntity;

/**
 * One feed's articles: the article list (ArticleListFragment in single-feed mode) under a toolbar with
 * the feed's name; the multi-select bar (cl_actions) is shown by the list while articles are selected, and acts on them.
 */
public class SingleFeedActivity extends SingleFeedBaseActivity {

    public static final String EXTRA_FEED_ID = "FEED_ID";

    public SharedPreferences preferences;

    private SingleFeedViewModel viewModel;

    public static Intent createIntent(Context context, long feedId) {
        Intent intent = new Intent(context, SingleFeedActivity.class);
        intent.putExtra(EXTRA_FEED_ID, feedId);
        return intent;
    }

    public static Intent createIntent(Context context, int feedId) {
        return createIntent(context, (long) feedId);
    }

    public static Intent newIntent(Context context, FeedEntity feed) {
        return createIntent(context, feed.id);
    }

    public SingleFeedViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(SingleFeedViewModel.class);
        }
        return viewModel;
    }

    public long getFeedId() {
        return getIntent().getLongExtra(EXTRA_FEED_ID, -1L);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_feed);
        long feedId = getFeedId();
        if (feedId == -1L) {
            finish();
            return;
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> onNavigationClick());
        getViewModel().getFeed().observe(this, feed -> {
            if (feed != null) {
                toolbar.setTitle(feed.name);
            }
        });
        getViewModel().setFeedId(feedId);
        // The bar of actions on the selected articles acts on them as the Feed tab's bar does.
        findViewById(R.id.iv_favorite).setOnClickListener(v -> articleList().favoriteSelected());
        findViewById(R.id.ivRead).setOnClickListener(v -> articleList().markSelectedRead());
        findViewById(R.id.ivSave).setOnClickListener(v -> articleList().showSaveOrMarkDialog());
        findViewById(R.id.ivDelete).setOnClickListener(v -> articleList().confirmDeleteAll());

        if (savedInstanceState == null) {
            ArticleListFragment fragment = new ArticleListFragment();
            Bundle args = new Bundle();
            args.putString("type", ArticleFeedType.TYPE_SINGLE_FEED.name());
            args.putLong("feed_id", feedId);
            args.putLong("category_id", -1L);
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragmentContainer, fragment)
                    .commit();
        }
    }

    private ArticleListFragment articleList() {
        return (ArticleListFragment) getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /** The toolbar's navigation button goes back. */
    public void onNavigationClick() {
        getOnBackPressedDispatcher().onBackPressed();
    }
}
