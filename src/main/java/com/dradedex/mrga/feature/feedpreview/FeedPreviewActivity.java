package com.dradedex.mrga.feature.feedpreview;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradedex.mrga.feature.newfeed.create.CreateFeedActivity;
import com.dradedex.plenary.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import app.articles.PreviewArticle;
import app.feed.create.FeedResult;
import app.feed.preview.ArticlePreviewAdapter;
import app.feed.preview.FeedPreviewBaseActivity;
import app.observers.LiveDataObserver;
import app.ui2.ChangeObserver;
import links.LinkManagerFactory;

/**
 * The latest articles of a feed before it is subscribed. Started with the feed (a FeedResult)
 * as the extra "feed"; the view model fetches it and the articles are listed; an article opens in the
 * browser, and the subscribe button opens the new-feed screen with the feed's address.
 */
public final class FeedPreviewActivity extends FeedPreviewBaseActivity {
    public SharedPreferences preferences;
    public LinkManagerFactory linkManagerFactory;
    public ArticlePreviewAdapter adapter;
    public FeedResult feed;

    public FeedPreviewViewModel getViewModel() {
        return new ViewModelProvider(this).get(FeedPreviewViewModel.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_preview);
        feed = getIntent().getParcelableExtra("feed");
        if (feed == null) {
            finish();
            return;
        }
        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(feed.name);
        toolbar.setSubtitle(feed.url);
        toolbar.setNavigationOnClickListener(v -> finish());

        adapter = new ArticlePreviewAdapter();
        RecyclerView articles = findViewById(R.id.rvArticles);
        articles.setLayoutManager(new LinearLayoutManager(this));
        articles.setAdapter(adapter);
        // a tapped article opens its link (ChangeObserver's preview case takes it as a PreviewArticle)
        disposables.add(adapter.clickEvents.map(article -> new PreviewArticle(article.hasLink ? article.link : "",
                article.title, article.hasLink)).subscribe(new ChangeObserver(this)));

        ExtendedFloatingActionButton subscribe = findViewById(R.id.btnSubscribe);
        subscribe.setOnClickListener(v -> {
            Intent intent = new Intent(this, CreateFeedActivity.class);
            intent.putExtra("url", feed.url);
            startActivity(intent);
        });

        getViewModel().getUiState().observe(this, new LiveDataObserver(this));
    }
}
