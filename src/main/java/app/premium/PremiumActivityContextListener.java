/*
 * Bridges the activity's context-available callback to Dagger injection through
 * PremiumActivityComponent.
 */
package app.premium;

import android.content.Context;

import contextaware.OnContextAvailableListener;

import com.dradedex.mrga.feature.premium.PremiumActivity;

/** Injects the premium activity once, as soon as its context is available. */
public class PremiumActivityContextListener implements OnContextAvailableListener {
  public final InjectableActivity activity;

  public PremiumActivityContextListener(InjectableActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    InjectableActivity activity = this.activity;
    // The shared injected flag is set before injecting, so later callbacks skip it; the cast
    // requires a PremiumActivity.
    if (!activity.injected) {
      activity.injected = true;
      ((PremiumActivityComponent) activity.generatedComponent()).inject((PremiumActivity) activity);
    }
  }
}
