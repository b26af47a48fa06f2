/*
 * Context-available listener that injects a SubstackActivity once. It casts the activity's
 * component to SubstackActivityComponent and calls inject on it.
 */
package feature.substack;

import android.content.Context;

import c.OnContextAvailableListener;

import com.dradedex.mrga.feature.assistant.substack.SubstackActivity;

public class SubstackActivityInjector implements OnContextAvailableListener {
  public final InjectingSubstackActivity activity;

  public SubstackActivityInjector(InjectingSubstackActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    // The flag is set before inject runs, so repeat callbacks do nothing.
    if (!activity.injected) {
      activity.injected = true;
      ((SubstackActivityComponent) activity.generatedComponent()).inject((SubstackActivity) activity);
    }
  }
}
