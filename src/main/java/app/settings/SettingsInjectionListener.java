/*
 * Context-available callback that injects its InjectableActivity, cast to SettingsActivity,
 * through the generated component. It uses the activity's injected flag so that later context
 * callbacks skip injection.
 */
package app.settings;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dradedex.mrga.feature.profile.settings.SettingsActivity;

public class SettingsInjectionListener implements OnContextAvailableListener {
  public final InjectableActivity activity;

  public SettingsInjectionListener(InjectableActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    if (!activity.injected) {
      // The flag is set before injecting, so that a repeated callback is ignored.
      activity.injected = true;
      ((SettingsActivityInjector) activity.generatedComponent()).injectSettingsActivity((SettingsActivity) activity);
    }

  }
}
