package com.dradedex.mrga.feature.downloader;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Patterns;
import android.widget.Toast;

import com.dradedex.plenary.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

import app.addurl.AddActivityCallback;
import app.addurl.DownloadInput;
import app.ui.sheet.BaseActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The share target: a link shared into the app from another app (text or a URL) is saved for
 * offline reading by the downloader service; the screen shows no UI and closes at once.
 */
public final class AddActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    private final Object componentLock = new Object();
    private volatile ActivityComponentManager componentManager;
    private boolean injected = false;

    public SharedPreferences preferences;

    public AddActivity() {
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((AddActivityCallback) generatedComponent()).onAddActivity(this);
            }
        });
    }

    @Override
    public Object generatedComponent() {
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<DownloadInput> links = new ArrayList<>();
        for (String link : linksIn(getIntent())) {
            links.add(new DownloadInput(link, null, null));
        }
        if (links.isEmpty()) {
            Toast.makeText(this, R.string.saved_no_link_shared, Toast.LENGTH_SHORT).show();
        } else {
            DownloaderService.Companion.start(this, links);
        }
        finish();
    }

    /** The web links in the shared text (or the shared/viewed URL), in order, without repeats. */
    public static List<String> linksIn(Intent intent) {
        List<String> links = new ArrayList<>();
        if (intent == null) {
            return links;
        }
        StringBuilder text = new StringBuilder();
        CharSequence shared = intent.getCharSequenceExtra(Intent.EXTRA_TEXT);
        if (shared != null) {
            text.append(shared);
        }
        if (intent.getDataString() != null) {
            text.append(' ').append(intent.getDataString());
        }
        Matcher matcher = Patterns.WEB_URL.matcher(text);
        while (matcher.find()) {
            String link = matcher.group();
            if (!link.startsWith("http://") && !link.startsWith("https://")) {
                continue;
            }
            if (!links.contains(link)) {
                links.add(link);
            }
        }
        return links;
    }
}
