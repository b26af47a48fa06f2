/*
 * Base activity for the web-access screen. Its constructor registers a listener that injects
 * dependencies once a context exists. That listener uses a component from a manager which h()
 * creates lazily under a lock. View models get Hilt's activity factory wrapped around the default
 * one. RxJava subscriptions gathered in disposable are cleared before the superclass tears the
 * screen down.
 */
package app.connection.state;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import app.ui.sheet.BaseActivity;

public abstract class BaseWebActivity extends BaseActivity implements qe.b_2 {
    /**
     * Volatile so that a thread taking the unlocked path in h() sees a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentLock = new Object();
    /**
     * Set by WebActivityContextListener so injection happens at most once per instance.
     */
    public boolean injected = false;

    public BaseWebActivity() {
        addOnContextAvailableListener(new WebActivityContextListener(this));
    }

    @Override
    public final Object h() {
        // Checked outside the lock to skip locking once the manager is built, and again inside so
        // two threads cannot both create one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return componentManager.h();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /** The screen's subscriptions (the server state and the clicks), cleared when it is destroyed. */
    public final io.reactivex.disposables.CompositeDisposable disposable = new io.reactivex.disposables.CompositeDisposable();

    /** Whether the screen is shown in the night (dark) configuration. */
    public boolean isNightMode() {
        int nightMode = getResources().getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK;
        return nightMode == android.content.res.Configuration.UI_MODE_NIGHT_YES;
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy so no subscription outlives the screen; clear() disposes the
        // current ones yet leaves the container usable for new additions.
        disposable.clear();
        super.onDestroy();
    }
}
