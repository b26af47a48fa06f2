package com.dradedex.mrga.feature.tag;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dradedex.mrga.store.entities.TagEntity;
import com.dradedex.plenary.R;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.ArrayList;
import java.util.List;

import app.click.ClickTarget;
import app.observers.LiveDataObserver;
import app.tags.TagListItem;
import app.tags.TagSelectionAdapter;
import app.tags.TagsActivityBase;
import app.tags.TagsActivityConsumer;
import app.tags.TagsConfirmClickListener;
import app.ui2.NavigationClickListener;
import kotlin.Unit;

/**
 * Assign tags: the list of all tags with check boxes, a button to create a tag, and a button that
 * either returns the selected tags to the caller (a new article) or stores them as the tags of
 * the saved article {@code ARTICLE_LINK}.
 */
public final class TagsActivity extends TagsActivityBase implements ClickTarget {
    /** Kept by R8 as the class's init marker; callers read it before they use the screen. */
    public static final int I = 0;

    /** The ids of the tags shown selected at first. */
    public static final String EXTRA_TAGS = "PRE_SELECTED_TAG_IDS";
    /** True for an article not saved yet: the selection goes back to the caller as {@code selected_tags}. */
    public static final String EXTRA_RETURN_SELECTION = "NEW_ARTICLE";
    /** The saved article whose tags are stored on confirm. */
    public static final String EXTRA_ARTICLE_LINK = "ARTICLE_LINK";

    public SharedPreferences preferences;
    public ListAdapter<TagListItem, ?> adapter;
    private TagsViewModel viewModel;

    /** The screen for picking tags: {@code tags} (the tags, or their ids) start selected. */
    public static Intent createIntent(Context context, List<?> tags, boolean returnSelection, String articleLink) {
        long[] ids = new long[tags == null ? 0 : tags.size()];
        for (int i = 0; i < ids.length; i++) {
            Object tag = tags.get(i);
            ids[i] = tag instanceof TagEntity ? ((TagEntity) tag).id : ((Number) tag).longValue();
        }
        return new Intent(context, TagsActivity.class)
                .putExtra(EXTRA_TAGS, ids)
                .putExtra(EXTRA_RETURN_SELECTION, returnSelection)
                .putExtra(EXTRA_ARTICLE_LINK, articleLink);
    }

    public final TagsViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(TagsViewModel.class);
        }
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tags);
        if (preferences == null) {
            preferences = getPrefs();
        }
        ((MaterialToolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new NavigationClickListener(this));

        boolean returnSelection = getIntent().getBooleanExtra(EXTRA_RETURN_SELECTION, false);
        String articleLink = getIntent().getStringExtra(EXTRA_ARTICLE_LINK);
        long[] preselected = getIntent().getLongArrayExtra(EXTRA_TAGS);

        TagSelectionAdapter tagAdapter = new TagSelectionAdapter(preferences);
        adapter = tagAdapter;
        ((RecyclerView) findViewById(R.id.rvTags)).setAdapter(tagAdapter);
        TagsViewModel model = getViewModel();
        disposables.add(tagAdapter.clicks.subscribe(item -> model.toggle((TagListItem) item)));

        findViewById(R.id.btnAddNewCategory).setOnClickListener(v -> model.addTagClicks.accept(Unit.INSTANCE));
        disposables.add(model.addTagClicks.subscribe(new TagsActivityConsumer(this, 0)));
        disposables.add(model.state.subscribe(new TagsActivityConsumer(this, 1)));
        model.messages.observe(this, new LiveDataObserver(this));

        findViewById(R.id.btnSave).setOnClickListener(new TagsConfirmClickListener(returnSelection, this, articleLink));
        model.start(preselected == null ? new long[0] : preselected);
    }

    /** Creates the tag typed in the new-tag dialog. */
    public final void createTag(String name) {
        getViewModel().createTag(name);
    }

    /** "Save" in the new-tag dialog: creates the typed tag and closes the dialog. */
    @Override
    public void onClicked(Object clicked) {
        Dialog dialog = (Dialog) clicked;
        EditText name = dialog.findViewById(R.id.etTagName);
        createTag(String.valueOf(name.getText()));
        dialog.dismiss();
    }

    public final void closeScreen() {
        finish();
    }
}
