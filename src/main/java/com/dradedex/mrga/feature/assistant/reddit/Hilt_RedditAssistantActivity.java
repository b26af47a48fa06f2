package com.dradedex.mrga.feature.assistant.reddit;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.ui.sheet.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * What Hilt generates for {@link RedditAssistantActivity}: the activity component, made once, injects the screen as soon as
 * it has a context, and the screen's view models come from Hilt's factory.
 */
public abstract class Hilt_RedditAssistantActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /** The activity component's side that injects {@link RedditAssistantActivity}. */
    public interface Injector {
        void injectRedditAssistantActivity(RedditAssistantActivity activity);
    }

    public Hilt_RedditAssistantActivity() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                if (!injected) {
                    injected = true;
                    ((Injector) generatedComponent()).injectRedditAssistantActivity((RedditAssistantActivity) Hilt_RedditAssistantActivity.this);
                }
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
}
