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
        // the switches, and under them the subscribed feeds, each with its notification bell
        android.widget.LinearLayout column = new android.widget.LinearLayout(this);
        column.setOrientation(android.widget.LinearLayout.VERTICAL);
        android.widget.FrameLayout switches = new android.widget.FrameLayout(this);
        switches.setId(android.view.View.generateViewId());
        feedList = new androidx.recyclerview.widget.RecyclerView(this);
        feedList.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this));
        feedList.setAdapter(feedAdapter);
        column.addView(switches);
        column.addView(feedList);
        ((android.view.ViewGroup) findViewById(R.id.container)).addView(column);
        getSupportFragmentManager().beginTransaction()
                .replace(switches.getId(), new NotificationSettingsFragment())
                .commit();

        NotificationSettingsViewModel viewModel = new ViewModelProvider(this).get(NotificationSettingsViewModel.class);
        disposables.add(viewModel.state.observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(state -> feedAdapter.submitList(((NotificationSettingsViewModel.ViewState.Content) state).getFeedList())));
        disposables.add(feedAdapter.clicks.subscribe(position ->
                disposables.add(viewModel.toggleNotifications(feedAdapter.getCurrentList().get(position)).subscribe(() -> { }, error -> { }))));
    }

    /** The subscribed feeds with their notification switches. */
    public androidx.recyclerview.widget.RecyclerView feedList;
    public final disposal.CompositeDisposable disposables = new disposal.CompositeDisposable(0);
    public final notifications.NotificationFeedAdapter feedAdapter = new notifications.NotificationFeedAdapter(disposables);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.c();
    }
}
