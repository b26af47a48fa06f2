/*
 * Listener that injects a SubstackNewslettersActivity when its context becomes available, guarded
 * by the activity's injected flag. It casts the activity's component to
 * SubstackNewslettersComponent to make the call.
 */
package feature.substack;

import android.content.Context;

import c.OnContextAvailableListener;

import com.dradedex.mrga.feature.assistant.substack.SubstackNewslettersActivity;

public class SubstackNewslettersActivityInjector implements OnContextAvailableListener {
  public final InjectingNewslettersActivity activity;

  public SubstackNewslettersActivityInjector(InjectingNewslettersActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    // The flag flips before inject, so a second callback never injects again.
    if (!activity.injected) {
      activity.injected = true;
      ((SubstackNewslettersComponent) activity.generatedComponent()).inject((SubstackNewslettersActivity) activity);
    }
  }
}
