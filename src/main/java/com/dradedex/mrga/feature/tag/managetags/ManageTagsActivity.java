package com.dradedex.mrga.feature.tag.managetags;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dradedex.mrga.store.entities.TagEntity;
import com.dradedex.plenary.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.binding.ArticleBinding;
import app.ui2.NavigationClickListener;
import kotlin.Unit;
import managetags.ui.ManageTagsBaseActivity;
import managetags.ui.ManageTagsObserver;
import managetags.ui.TagAdapter;

/**
 * Manage tags: every tag with a delete button, and a button to create one. Deleting a tag that saved
 * articles carry asks first; the articles then lose the tag.
 */
public final class ManageTagsActivity extends ManageTagsBaseActivity {
    /** The request code the profile screen opens this screen with. */
    public static final int REQUEST_CODE = 1103;

    public SharedPreferences preferences;
    /** Views of {@code activity_manage_tags}: the add button, the empty view, the progress, the list. */
    public ArticleBinding binding;
    public ListAdapter<TagEntity, ?> adapter;
    private ManageTagsViewModel viewModel;

    public final ManageTagsViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(ManageTagsViewModel.class);
        }
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_tags);
        if (preferences == null) {
            preferences = getPrefs();
        }
        binding = new ArticleBinding(
                (CoordinatorLayout) findViewById(R.id.coordinatorLayout),
                (AppBarLayout) findViewById(R.id.appBar),
                (FloatingActionButton) findViewById(R.id.btnAddTag),
                (LinearLayout) findViewById(R.id.llNoTags),
                (SpinKitView) findViewById(R.id.progressBar),
                (RecyclerView) findViewById(R.id.rvManageTags),
                (MaterialToolbar) findViewById(R.id.toolbar));
        ((MaterialToolbar) binding.titleText).setNavigationOnClickListener(new NavigationClickListener(this));

        TagAdapter tagAdapter = new TagAdapter();
        adapter = tagAdapter;
        ((RecyclerView) binding.timeText).setAdapter(tagAdapter);
        disposables.add(tagAdapter.getActionFlow().subscribe(new ManageTagsObserver(this, 0)));

        ManageTagsObserver showAddDialog = new ManageTagsObserver(this, 1);
        ((FloatingActionButton) binding.contentText).setOnClickListener(v -> showAddDialog.accept(Unit.INSTANCE));

        ManageTagsViewModel model = getViewModel();
        disposables.add(model.getState().subscribe(new ManageTagsObserver(this, 2)));
        disposables.add(model.messages.subscribe(new ManageTagsObserver(this, 3)));
        disposables.add(model.getDeleteDialog().subscribe(new ManageTagsObserver(this, 4)));
    }

    /** Creates the tag typed in the new-tag dialog. */
    public final void createTag(String name) {
        getViewModel().createTag(name);
    }

    public final void closeScreen() {
        finish();
    }
}
