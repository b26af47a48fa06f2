/*
 * Recreates the owning activity when the stored theme or accent preference no longer matches what
 * it was when the activity was created. The constructor attaches the helper to the activity's
 * lifecycle registry. onCreate then snapshots both preferences and starts a debounced subscription
 * on the theme-change queue. onResume compares that snapshot with the current preferences, and
 * onDestroy disposes the subscription.
 */
package com.dradedex.common;

import android.content.SharedPreferences;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.ui.sheet.BaseActivity;

import disposables.CompositeDisposable;

import handlers.ErrorHandlers;

import app.ui2.ChangeObserver;

import java.util.concurrent.TimeUnit;

import relays.FileQueue;

import schedulers.Schedulers;

import app.util2.ReaderPrefs;

import subscriptions.Subscriptions;

public final class ThemeChangeHelper implements LifecycleObserver {

    /**
     * Snapshot of ReaderPrefs.isMaterialYouAccent taken in onCreate and compared again in
     * onResume.
     */
    public boolean amoledEnabled;
    public final SharedPreferences preferences;
    public final BaseActivity activity;
    public int themeId;
    public final FileQueue<Integer> themeChanges;
    public final CompositeDisposable disposables;

    public ThemeChangeHelper(SharedPreferences preferences, BaseActivity activity) {
        this.preferences = preferences;
        this.activity = activity;
        // -1 means no theme has been read yet; onCreate replaces it with the stored theme.
        this.themeId = -1;
        this.themeChanges = new FileQueue<Integer>();
        this.disposables = new CompositeDisposable(0);
        this.activity.lifecycleRegistry.addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final void onCreate() {
        this.amoledEnabled = ReaderPrefs.isMaterialYouAccent(this.preferences);
        this.themeId = ReaderPrefs.getCurrentTheme(this.preferences);
        // Values pushed within 250 ms of each other collapse to the last one, and a repeat of the
        // previous value is dropped. The surviving value reaches ChangeObserver on the main
        // thread, and the subscription lives in disposables so that onDestroy ends it.
        Subscriptions.add(this.disposables, this.themeChanges
                .debounce(250L, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .observeOn(Schedulers.mainThread())
                .subscribe(new ChangeObserver(this), ErrorHandlers.onError,
                        ErrorHandlers.onComplete, this.disposables));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        this.disposables.dispose();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onResume() {
        // Recreate the activity if the theme settings changed while it was in the background.
        boolean themeChange =
                ReaderPrefs.getCurrentTheme(this.preferences) != this.themeId ||
                        this.amoledEnabled != ReaderPrefs.isMaterialYouAccent(this.preferences);
        if (themeChange) {
            this.activity.recreate();
        }
    }

}
