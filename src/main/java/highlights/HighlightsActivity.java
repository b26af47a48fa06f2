package highlights;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelProvider;

import com.dradedex.mrga.feature.highlights.all.AllHighlightsActivity;
import com.f2prateek.rx.preferences3.RxSharedPreferences;

import app.ui.sheet.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The Hilt base of {@link AllHighlightsActivity}: it holds the activity's component and has it inject the
 * screen's preferences once the context is available; its view models come from the Hilt factory.
 */
public abstract class HighlightsActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    private final Object componentLock = new Object();
    private volatile ActivityComponentManager componentManager;
    public boolean injected = false;

    public SharedPreferences preferences;
    public RxSharedPreferences rxPreferences;

    public HighlightsActivity() {
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((AllHighlightsComponent) generatedComponent()).injectAllHighlightsActivity((AllHighlightsActivity) this);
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
