package com.dradedex.mrga.feature.language;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dradedex.plenary.R;

import app.language.LanguageAdapter;
import app.language.LanguageBaseActivity;
import app.language.LanguageItem;
import app.language.LanguageObserver;
import app.locale.LocaleUtils;

/**
 * The app language: the languages the app is translated into, the stored one checked. A tap checks
 * another; "save" stores it ({@link LocaleUtils#KEY_CURRENT_LANGUAGE}), applies it to the app and hands
 * {@code RESULT_OK} back to the screen that asked ({@link #LANGUAGE_REQUEST}).
 */
public final class LanguageSelectionActivity extends LanguageBaseActivity {
    /** The request code the profile screen starts this screen with. */
    public static final int LANGUAGE_REQUEST = 1001;

    public SharedPreferences preferences;
    public ListAdapter adapter;
    private LanguageSelectionViewModel viewModel;

    public LanguageSelectionViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(LanguageSelectionViewModel.class);
        }
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_selection);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        LanguageAdapter languageAdapter = new LanguageAdapter(getPrefs());
        adapter = languageAdapter;
        RecyclerView list = findViewById(R.id.rv_languages);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(languageAdapter);

        disposables.add(languageAdapter.itemClicks.subscribe(item -> new LanguageObserver(this, 1).accept(item)));
        findViewById(R.id.btn_save).setOnClickListener(v -> new LanguageObserver(this, 0).accept(v));
        disposables.add(getViewModel().state.subscribe(new LanguageObserver(this, 2)));
    }

    /** The chosen language is stored: apply it to the app and tell the screen that asked. */
    public void finishWithResult() {
        LocaleUtils.applySelectedLanguage(this, getPrefs());
        setResult(RESULT_OK);
        finish();
    }

    /** The checked language, or null while the list is loading. */
    public LanguageItem selectedLanguage() {
        LanguageSelectionViewModel.LanguageSelectionState state = getViewModel().state.getValue();
        if (state instanceof LanguageSelectionViewModel.LanguageSelectionState.Content) {
            for (LanguageItem item : ((LanguageSelectionViewModel.LanguageSelectionState.Content) state).languages) {
                if (item.selected) {
                    return item;
                }
            }
        }
        return null;
    }
}
