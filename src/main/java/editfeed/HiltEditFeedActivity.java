/*
 * Base for the edit-feed activity that lazily builds its Hilt component manager. It also registers
 * a callback so injection runs once a context exists.
 */
package editfeed;

import androidx.lifecycle.ViewModelProvider;

import app.ui.sheet.BaseActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import hiltinternal.GeneratedComponentManager;
import hiltlifecycle.DefaultViewModelFactories;

public abstract class HiltEditFeedActivity extends BaseActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager hiltManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public HiltEditFeedActivity() {
        addOnContextAvailableListener(new EditFeedComponentCallback(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field and the lock make sure only one
        // ActivityComponentManager is built, even when this is called from several threads.
        if (this.hiltManager == null) {
            synchronized (this.lock) {
                if (this.hiltManager == null) {
                    this.hiltManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.hiltManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models are created through Hilt's factory, which wraps the default factory as a
        // fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
