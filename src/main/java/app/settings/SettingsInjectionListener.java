package app.settings;

import android.content.Context;

import app.contextaware.ContextReadyListener;

import com.dradedex.mrga.feature.profile.settings.SettingsActivity;

public class SettingsInjectionListener implements ContextReadyListener {
  public final InjectableActivity activity;

  public SettingsInjectionListener(InjectableActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextReady(Context context) {
    if (!activity.injected) {
      activity.injected = true;
      ((SettingsActivityInjector) activity.generatedComponent()).injectSettingsActivity((SettingsActivity) activity);
    }

  }
}
