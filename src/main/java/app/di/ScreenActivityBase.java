package app.di;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * What Hilt generates for a screen that {@link AppComponentImpl.ScreenActivityInjectors} injects: the activity
 * component, made once, injects the screen ({@link #inject}) as soon as it has a context, and the screen's view
 * models come from Hilt's factory. The screens' R8-named bases extend it.
 */
public abstract class ScreenActivityBase extends app.ui.sheet.BaseActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public ScreenActivityBase() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                if (!injected) {
                    injected = true;
                    inject((AppComponentImpl.ScreenActivityInjectors) generatedComponent());
                }
            }
        });
    }

    /** Injects this screen through its own method of the DI graph. */
    protected abstract void inject(AppComponentImpl.ScreenActivityInjectors injectors);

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
