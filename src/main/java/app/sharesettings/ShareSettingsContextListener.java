/*
 * Context-available listener that injects its activity on the first callback. It sets the injected
 * flag and passes the activity, cast to ShareSettingsActivity, to the generated component cast to
 * ShareSettingsInjector. Later callbacks do nothing.
 */
package app.sharesettings;

import android.content.Context;

import com.dradedex.mrga.feature.profile.settings.share.ShareSettingsActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public class ShareSettingsContextListener implements OnContextAvailableListener {
  public final HiltActivityBase activity;

  public ShareSettingsContextListener(HiltActivityBase activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    HiltActivityBase activity = this.activity;
    if (!activity.injected) {
      // The flag is set before injection, so a repeated callback skips injection even if the first
      // one fails.
      activity.injected = true;
      ((ShareSettingsInjector) activity.generatedComponent())
          .injectShareSettingsActivity((ShareSettingsActivity) activity);
    }
  }
}
