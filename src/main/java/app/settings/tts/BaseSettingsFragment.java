package app.settings.tts;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.preference.PreferenceFragmentCompat;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import notifications.NotificationSettingsCallback;
import notifications.NotificationSettingsFragment;

/**
 * Base of the settings screens' preference fragments (text-to-speech, notifications): their Hilt base, which
 * injects each from the DI graph once it is attached.
 */
public abstract class BaseSettingsFragment extends PreferenceFragmentCompat implements GeneratedComponentManager<Object> {
    private ContextWrapper contextWrapper;
    private volatile FragmentComponentManager componentManager;
    private boolean injected;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (contextWrapper == null) contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        if (!injected) {
            injected = true;
            if (this instanceof TtsSettingsFragment) {
                ((TtsSettingsFragmentInjector) generatedComponent()).injectAboutFragment((TtsSettingsFragment) this);
            } else if (this instanceof NotificationSettingsFragment) {
                ((NotificationSettingsCallback) generatedComponent()).onSettingsShown((NotificationSettingsFragment) this);
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (this) {
                if (componentManager == null) componentManager = new FragmentComponentManager(this);
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && contextWrapper == null) return null;
        return contextWrapper;
    }
}
