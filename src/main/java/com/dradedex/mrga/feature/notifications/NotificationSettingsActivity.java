package com.dradedex.mrga.feature.notifications;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProvider;

import com.dradedex.plenary.R;
import com.google.android.material.appbar.MaterialToolbar;

import app.binding.DialogBinding;
import app.ui.sheet.BaseActivity;
import app.ui2.NavigationClickListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import notifications.NotificationSettingsFragment;

/**
 * The notification settings screen (Profile tab): a toolbar and {@link NotificationSettingsFragment}.
 * Injected through {@link NotificationSettingsActivityInjector} once it has a context.
 */
public final class NotificationSettingsActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    /** The app's default preferences, injected. */
    public SharedPreferences preferences;

    public DialogBinding binding;

    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public NotificationSettingsActivity() {
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((NotificationSettingsActivityInjector) generatedComponent()).injectNotificationSettingsActivity(this);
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

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogBinding.inflateTtsSettings(getLayoutInflater());
        setContentView((CoordinatorLayout) binding.root);
        MaterialToolbar toolbar = (MaterialToolbar) binding.second;
        toolbar.setTitle(R.string.notification_settings);
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, new NotificationSettingsFragment())
                .commit();
    }
}
