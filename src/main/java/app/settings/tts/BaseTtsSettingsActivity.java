package app.settings.tts;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelProvider;

import com.dradedex.mrga.feature.profile.settings.tts.TtsSettingsActivity;

import app.ui.sheet.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of {@link TtsSettingsActivity}: creates the activity's component and, once the activity has a
 * context, has it inject the screen ({@link TtsSettingsActivityInjector}).
 */
public abstract class BaseTtsSettingsActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    /** The app's default preferences, injected. */
    public SharedPreferences preferences;

    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseTtsSettingsActivity() {
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((TtsSettingsActivityInjector) generatedComponent()).injectTtsSettingsActivity((TtsSettingsActivity) this);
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
