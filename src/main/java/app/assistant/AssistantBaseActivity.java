/*
 * Base activity that hooks the assistant screen into Hilt injection. The constructor registers the
 * listener that injects once a context exists, h() lazily builds the component manager and defers
 * to it, and ViewModels come from Hilt's activity factory wrapping the default one.
 */
package app.assistant;

import androidx.lifecycle.ViewModelProvider;

import app.ui.sheet.BaseActivity;

public abstract class AssistantBaseActivity extends BaseActivity implements qe.b_2 {
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public AssistantBaseActivity() {
        addOnContextAvailableListener(new AssistantInjectListener(this));
    }

    @Override
    public final Object h() {
        // The volatile field plus componentLock make concurrent first calls create only one
        // manager.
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
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
